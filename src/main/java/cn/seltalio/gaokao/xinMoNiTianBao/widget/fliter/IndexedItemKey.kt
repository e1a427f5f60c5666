/*
 * Produces a key from both the position and the element there, calling key with index and
 * items[index].
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class IndexedItemKey(private val key: F5.e_2, private val items: List<Any?>) : F5.c_2 {
        public override fun invoke(index: Any?): Any? {
            return invoke((index as Number).toInt())
        }

        fun invoke(index: Int): Any? {
            return key.invoke(index, items.get(index))
        }
}

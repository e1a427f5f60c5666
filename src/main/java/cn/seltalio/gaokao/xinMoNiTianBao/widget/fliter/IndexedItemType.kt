/*
 * Always returns null, yet still reads items[index], so an out-of-range index throws before null
 * is returned.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class IndexedItemType(private val items: List<Any?>) : F5.c_2 {
        public override fun invoke(index: Any?): Any? {
            return invoke((index as Number).toInt())
        }

        fun invoke(index: Int): Any? {
            items.get(index)
            return null
        }
}

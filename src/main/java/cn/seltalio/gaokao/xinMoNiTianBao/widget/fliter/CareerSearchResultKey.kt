/*
 * Maps an index to key's result for items[index]; an index that is not a Number, or is out of
 * range, throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class CareerSearchResultKey(private val key: F5.c_2, private val items: List<Any?>) : F5.c_2 {
    public override fun invoke(index: Any?): Any? {
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}

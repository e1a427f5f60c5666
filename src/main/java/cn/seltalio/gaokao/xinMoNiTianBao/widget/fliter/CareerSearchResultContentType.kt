/*
 * Maps a list index to contentType's result for the item at that index; the index must be a Number
 * and is truncated by toInt.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class CareerSearchResultContentType(private val contentType: F5.c_2, private val items: List<Any?>) : F5.c_2 {
        public override fun invoke(index: Any?): Any? {
            return invoke((index as Number).toInt())
        }

        fun invoke(index: Int): Any? {
            return contentType.invoke(items.get(index))
        }
    }

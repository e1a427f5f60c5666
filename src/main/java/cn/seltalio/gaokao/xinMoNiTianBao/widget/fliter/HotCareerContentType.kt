/*
 * Casts the index to Number, truncates it with toInt, and returns contentType's result for the
 * item at that position.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class HotCareerContentType(private val contentType: F5.c_2, private val items: List<Any?>) : F5.c_2 {
        public override fun invoke(index: Any?): Any? {
            return invoke((index as Number).toInt())
        }

        fun invoke(index: Int): Any? {
            return contentType.invoke(items.get(index))
        }
    }

/*
 * Function object that returns null for any argument given.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

object HotSpecialItemNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

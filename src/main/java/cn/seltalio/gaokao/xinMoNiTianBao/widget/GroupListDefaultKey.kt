/*
 * A function object that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

object GroupListDefaultKey : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}

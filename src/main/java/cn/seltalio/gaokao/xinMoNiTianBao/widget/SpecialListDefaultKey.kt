/*
 * A key function that ignores its argument and returns null for every input.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

object SpecialListDefaultKey : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}

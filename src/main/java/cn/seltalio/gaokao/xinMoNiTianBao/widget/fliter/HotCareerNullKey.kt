/*
 * Gives null for any argument; the argument is not inspected.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

object HotCareerNullKey : F5.c_2 {
    public override fun invoke(item: Any?): Nothing? {
        return null
    }
}

/*
 * Returns null for every argument, ignoring it entirely.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

object CareerSearchResultNullKey : F5.c_2 {
    public override fun invoke(item: Any?): Nothing? {
        return null
    }
}

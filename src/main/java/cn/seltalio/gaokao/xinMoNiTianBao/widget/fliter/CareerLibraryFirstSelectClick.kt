/*
 * Wraps one index so that invoking it passes that index to onFirstSelected and returns r5.A_2.a.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

internal class CareerLibraryFirstSelectClick(private val onFirstSelected: F5.c_2, private val index: Int) : F5.a_2 {
    public override fun invoke(): Any? {
        selectFirst()
        return r5.A_2.a
    }
    fun selectFirst() {
        onFirstSelected.invoke(index)
    }
}

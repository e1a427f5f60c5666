/*
 * Toggle handler bound to one JobItemData: invoking it passes item.name to onCareerToggle and
 * returns r5.A_2.a.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData

internal class CareerSearchResultItemClick(private val onCareerToggle: F5.c_2, private val item: JobItemData) : F5.a_2 {
    public override fun invoke(): Any? {
        toggle()
        return r5.A_2.a
    }
    fun toggle() {
        onCareerToggle.invoke(item.name)
    }
}

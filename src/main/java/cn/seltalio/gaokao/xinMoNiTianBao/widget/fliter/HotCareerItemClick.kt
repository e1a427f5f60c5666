/*
 * Captures one JobItemData and, when invoked, sends its name to onCareerToggle before returning
 * r5.A_2.a.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData

internal class HotCareerItemClick(private val onCareerToggle: F5.c_2, private val item: JobItemData) : F5.a_2 {
    public override fun invoke(): Any? {
        toggle()
        return r5.A_2.a
    }
    fun toggle() {
        onCareerToggle.invoke(item.name)
    }
}

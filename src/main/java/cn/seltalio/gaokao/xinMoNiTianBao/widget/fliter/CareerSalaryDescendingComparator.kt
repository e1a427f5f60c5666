/*
 * Orders JobItemData values by salaryAvg, passing b's value before a's to g_2.m; any other element
 * type throws ClassCastException.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData
import k3.g_2

class CareerSalaryDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val salaryB = (b as JobItemData).salaryAvg
        val salaryA = (a as JobItemData).salaryAvg
        return g_2.m(salaryB, salaryA)
    }
}

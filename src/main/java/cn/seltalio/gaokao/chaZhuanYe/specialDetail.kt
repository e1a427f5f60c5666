/*
 * Holds thirteen Double values in prefix groups jyJk, xzjz, kcxx and qyph, each group having a
 * Score field.
 */
package cn.seltalio.gaokao.chaZhuanYe

data class specialDetail(
    val jyJkScore: Double,
    val xzjzScore: Double,
    val xzjzSp: Double,
    val xzjzQl: Double,
    val xzjzYj: Double,
    val kcxxScore: Double,
    val kcxxWd: Double,
    val kcxxXl: Double,
    val kcxxJh: Double,
    val kcxxTd: Double,
    val qyphScore: Double,
    val qyphFb: Double,
    val qyphJj: Double,
)

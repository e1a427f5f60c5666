/*
 * Holds a region name together with its integer count as a plain data class.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

data class RegionStat(
    val region: String,
    val count: Int
)

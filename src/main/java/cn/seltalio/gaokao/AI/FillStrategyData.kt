/*
 * Groups strategy texts, all empty by default, with a nested major strategy.
 */
package cn.seltalio.gaokao.AI

data class FillStrategyData(
    val overview: String = "",
    val regionStrategy: String = "",
    val schoolStrategy: String = "",
    val majorStrategy: MajorStrategyData = MajorStrategyData(),
    val economicStrategy: String = ""
)

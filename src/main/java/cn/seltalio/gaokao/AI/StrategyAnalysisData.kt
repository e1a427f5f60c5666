/*
 * Holds ten separate analysis text sections. Each one defaults to an empty string, so any section
 * can be left unset.
 */
package cn.seltalio.gaokao.AI

data class StrategyAnalysisData(
    val scoreAnalysis: String = "",
    val scoreAnalysisDetail: String = "",
    val scoreAnalysisExtra: String = "",
    val batchAnalysis: String = "",
    val regionAnalysis: String = "",
    val schoolAnalysis: String = "",
    val majorAnalysis: String = "",
    val careerAnalysis: String = "",
    val strategyAnalysis: String = "",
    val economicAnalysis: String = ""
)

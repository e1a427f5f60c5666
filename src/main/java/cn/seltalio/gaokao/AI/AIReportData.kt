/*
 * Holds one report's fields as an immutable value, with text fields as strings, numeric fields as
 * integers, and preferences as string lists plus a map of tag lists; no logic runs on them here.
 */
package cn.seltalio.gaokao.AI

/**
 * Every property defaults to an empty string, zero or an empty collection, so a no-argument call
 * builds an instance, and the generated equality and copy cover all properties.
 */
data class AIReportData(
    val id: String = "",
    val title: String = "",
    val planName: String = "",
    val generateTime: String = "",
    val createTime: String = "",
    val province: String = "",
    val subjects: String = "",
    val score: Int = 0,
    val rank: Int = 0,
    val count: Int = 0,
    val status: Int = 0,
    val memberId: String = "",
    val batchName: String = "",
    val regionPreferences: List<String> = emptyList(),
    val schoolPreferences: List<String> = emptyList(),
    val majorPreferences: List<String> = emptyList(),
    val strategyPreferences: List<String> = emptyList(),
    val careerPreferences: List<String> = emptyList(),
    val economicPreferences: List<String> = emptyList(),
    val tagsMap: Map<String, List<String>> = emptyMap()
)

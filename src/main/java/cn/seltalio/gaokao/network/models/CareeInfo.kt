/*
 * Describes one entry decoded from JSON: its own id and name, a parentId and level, ids and names
 * labelled first and second, and salary, highlight and score values.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so Gson sets each field directly and any missing key
 * stays null; comprehensiveScore and comprehensiveScore1 arrive as strings, while score is read as
 * a Double.
 */
data class CareeInfo(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("parentId") val parentId: String?,
    @field:SerializedName("level") val level: Int?,
    @field:SerializedName("salaryAvg") val salaryAvg: Int?,
    @field:SerializedName("firstName") val firstName: String?,
    @field:SerializedName("secondName") val secondName: String?,
    @field:SerializedName("shortName") val shortName: String?,
    @field:SerializedName("firstId") val firstId: String?,
    @field:SerializedName("secondId") val secondId: String?,
    @field:SerializedName("highlights") val highlights: String?,
    @field:SerializedName("comprehensiveScore") val comprehensiveScore: String?,
    @field:SerializedName("comprehensiveScore1") val comprehensiveScore1: String?,
    @field:SerializedName("score") val score: Double?,
)

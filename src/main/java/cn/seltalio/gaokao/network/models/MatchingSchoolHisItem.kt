/*
 * Holds one year's history row, filled by Gson from JSON. Every property is nullable, so any key
 * missing from the response leaves that property null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MatchingSchoolHisItem(
    @field:SerializedName("year")
    val year: Int?,
    @field:SerializedName("lowerScore")
    val lowerScore: String?,
    @field:SerializedName("lowerRank")
    val lowerRank: String?,
    @field:SerializedName("lowerScore2")
    val lowerScore2: String?,
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: String?,
    @field:SerializedName("diffScore")
    val diffScore: String?,
    @field:SerializedName("diffType")
    val diffType: String?,
    @field:SerializedName("diffRank")
    val diffRank: String?,
    @field:SerializedName("diffRankType")
    val diffRankType: String?,
    @field:SerializedName("majorName")
    val majorName: String?,
)

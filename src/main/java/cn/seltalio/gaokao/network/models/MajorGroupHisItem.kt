/*
 * Holds one year of a major group's admission history, read by Gson from one JSON object, with
 * every field nullable.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only year is numeric; scores, ranks, counts and differences all arrive as strings, so callers
 * must parse them before any arithmetic or sorting, and must handle null when the JSON omits a
 * key.
 */
data class MajorGroupHisItem(
    @SerializedName("year")          val year:              Int?,
    @SerializedName("lowerScore")    val lowerScore:        String?,
    @SerializedName("lowerRank")     val lowerRank:         String?,
    @SerializedName("lowerScore2")   val lowerScore2:       String?,
    @SerializedName("enrollmentNum") val enrollmentNum:     String?,
    @SerializedName("diffScore")     val diffScore:         String?,
    @SerializedName("diffType")      val diffType:          String?,
    @SerializedName("diffRank")      val diffRank:          String?,
    @SerializedName("diffRankType")  val diffRankType:      String?,
    @SerializedName("majorName")     val majorName:         String?,
    @SerializedName("maxScore")      val maxScore:          String?,
    @SerializedName("scoreAvgScore") val scoreAvgScore:     String?
)

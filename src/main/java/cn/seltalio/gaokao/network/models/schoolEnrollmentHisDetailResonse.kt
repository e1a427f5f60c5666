/*
 * Gson-mapped response for a school's enrollment history, holding the year, school name, five
 * lists of sEHD rows, two more year strings, a list of eSL rows and a timestamp string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The five sEHD lists differ only by their JSON key, so changing sEHD affects all of them; num and
 * numValue arrive as strings and need parsing before arithmetic.
 */
data class schoolEnrollmentHisDetailResonse (
    @SerializedName("year")
    val year: String,

    @SerializedName("schoolName")
    val schoolName: String,

    @SerializedName("num")
    val num: String,

    @SerializedName("numValue")
    val numValue: String,

    @SerializedName("specialList")
    val specialList: List<sEHD>,

    @SerializedName("enrollmentList")
    val enrollmentList: List<sEHD>,

    @SerializedName("lqList")
    val lqList: List<sEHD>,

    @SerializedName("schoolScoreList")
    val schoolScoreList: List<sEHD>,

    @SerializedName("schoolRankNumList")
    val schoolRankNumList: List<sEHD>,


    @SerializedName("year1")
    val year1: String,

    @SerializedName("year2")
    val year2: String,

    @SerializedName("enrollmentScaleList")
    val enrollmentScaleList: List<eSL>,

    @SerializedName("dateTime")
    val dateTime: String
)

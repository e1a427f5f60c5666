package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keys come from the annotations, so the misspelled class name never reaches the wire. Five lists
 * share the sEHD element type, and year, num and numValue stay strings even where they hold
 * numbers.
 */
data class schoolEnrollmentHisDetailResonse (
    @JsonFieldName("year")
    val year: String,

    @JsonFieldName("schoolName")
    val schoolName: String,

    @JsonFieldName("num")
    val num: String,

    @JsonFieldName("numValue")
    val numValue: String,

    @JsonFieldName("specialList")
    val specialList: List<sEHD>,

    @JsonFieldName("enrollmentList")
    val enrollmentList: List<sEHD>,

    @JsonFieldName("lqList")
    val lqList: List<sEHD>,

    @JsonFieldName("schoolScoreList")
    val schoolScoreList: List<sEHD>,

    @JsonFieldName("schoolRankNumList")
    val schoolRankNumList: List<sEHD>,


    @JsonFieldName("year1")
    val year1: String,

    @JsonFieldName("year2")
    val year2: String,

    @JsonFieldName("enrollmentScaleList")
    val enrollmentScaleList: List<eSL>,

    @JsonFieldName("dateTime")
    val dateTime: String
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property maps to the JSON key given in its b_2 annotation. All fields are non-null, so
 * every list should arrive, possibly empty, rather than null; year, num and numValue stay Strings.
 */
data class schoolDetail(
    @field:b_2("schoolRate")
    val schoolRate: schoolRate1,

    @field:b_2("enrollmentHis")
    val enrollmentHis: List<enrollmentHis>,

    @field:b_2("year")
    val year: String,

    @field:b_2("schoolName")
    val schoolName: String,

    @field:b_2("num")
    val num: String,

    @field:b_2("numValue")
    val numValue: String,

    @field:b_2("specialList")
    val specialList: List<sEHD>,

    @field:b_2("enrollmentList")
    val enrollmentList: List<sEHD>,

    @field:b_2("lqList")
    val lqList: List<sEHD>,

    @field:b_2("schoolScoreList")
    val schoolScoreList: List<sEHD>,

    @field:b_2("schoolRankNumList")
    val schoolRankNumList: List<sEHD>,

    @field:b_2("year1")
    val year1: String,

    @field:b_2("year2")
    val year2: String,

    @field:b_2("enrollmentScaleList")
    val enrollmentScaleList: List<enrollmentScaleList>
)

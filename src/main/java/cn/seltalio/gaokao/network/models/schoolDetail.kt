package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key given in its SerializedName annotation. All fields are non-null, so
 * every list should arrive, possibly empty, rather than null; year, num and numValue stay Strings.
 */
data class schoolDetail(
    @field:SerializedName("schoolRate")
    val schoolRate: schoolRate1,

    @field:SerializedName("enrollmentHis")
    val enrollmentHis: List<enrollmentHis>,

    @field:SerializedName("year")
    val year: String,

    @field:SerializedName("schoolName")
    val schoolName: String,

    @field:SerializedName("num")
    val num: String,

    @field:SerializedName("numValue")
    val numValue: String,

    @field:SerializedName("specialList")
    val specialList: List<sEHD>,

    @field:SerializedName("enrollmentList")
    val enrollmentList: List<sEHD>,

    @field:SerializedName("lqList")
    val lqList: List<sEHD>,

    @field:SerializedName("schoolScoreList")
    val schoolScoreList: List<sEHD>,

    @field:SerializedName("schoolRankNumList")
    val schoolRankNumList: List<sEHD>,

    @field:SerializedName("year1")
    val year1: String,

    @field:SerializedName("year2")
    val year2: String,

    @field:SerializedName("enrollmentScaleList")
    val enrollmentScaleList: List<enrollmentScaleList>
)

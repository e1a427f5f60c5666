package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any one being missing. Nothing here ties
 * totalAccount to the sum of chongAccount, wenAccount and baoAccount, or keeps it within
 * maxAccount. Score and rankNum are Int here, unlike the String score in FeatureSchool.
 */
data class GenerateVolunteerTableResult(
    @b_2("id")
    val id: String?,
    @b_2("memberId")
    val memberId: String?,
    @b_2("name")
    val name: String?,
    @b_2("code")
    val code: Int?,
    @b_2("score")
    val score: Int?,
    @b_2("localProvince")
    val localProvince: String?,
    @b_2("selectedSubject")
    val selectedSubject: String?,
    @b_2("batchNo")
    val batchNo: String?,
    @b_2("rankNum")
    val rankNum: Int?,
    @b_2("aspirationType")
    val aspirationType: Int?,
    @b_2("year")
    val year: Int?,
    @b_2("maxAccount")
    val maxAccount: Int?,
    @b_2("totalAccount")
    val totalAccount: Int?,
    @b_2("chongAccount")
    val chongAccount: Int?,
    @b_2("wenAccount")
    val wenAccount: Int?,
    @b_2("baoAccount")
    val baoAccount: Int?,
    @b_2("schoolScores")
    val schoolScores: List<SchoolScore2026>?
)

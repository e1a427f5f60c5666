/*
 * Carries a generated volunteer table as Gson parses it: identifiers, the member's score, rank,
 * province, subjects and batch, several account counts, and a list of SchoolScore2026 entries.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check each one, since any key may be absent from the
 * response; score and rankNum arrive as Int, while batchNo stays a String.
 */
data class GenerateVolunteerTableResult(
    @SerializedName("id")
    val id: String?,
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("localProvince")
    val localProvince: String?,
    @SerializedName("selectedSubject")
    val selectedSubject: String?,
    @SerializedName("batchNo")
    val batchNo: String?,
    @SerializedName("rankNum")
    val rankNum: Int?,
    @SerializedName("aspirationType")
    val aspirationType: Int?,
    @SerializedName("year")
    val year: Int?,
    @SerializedName("maxAccount")
    val maxAccount: Int?,
    @SerializedName("totalAccount")
    val totalAccount: Int?,
    @SerializedName("chongAccount")
    val chongAccount: Int?,
    @SerializedName("wenAccount")
    val wenAccount: Int?,
    @SerializedName("baoAccount")
    val baoAccount: Int?,
    @SerializedName("schoolScores")
    val schoolScores: List<SchoolScore2026>?
)

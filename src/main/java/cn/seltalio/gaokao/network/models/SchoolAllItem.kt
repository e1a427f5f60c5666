/*
 * Gson model for one school row in a list, covering identity, location, type, batch, admission
 * rate and rank fields, each bound by @SerializedName to a JSON key of the same name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only the String? fields may be absent. Gson fills fields by reflection, so a missing key can
 * still leave a non-null-typed field null. sort is the only numeric field, while counts and rank
 * arrive as strings.
 */
data class SchoolAllItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("badgeUrl")
    val badgeUrl: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("levelLabel")
    val levelLabel: String?,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("nature")
    val nature: String,
    @SerializedName("xkInfo")
    val xkInfo: String?,
    @SerializedName("year")
    val year: String?,
    @SerializedName("rateName")
    val rateName: String?,
    @SerializedName("rateRemark")
    val rateRemark: String?,
    @SerializedName("enrolmentNum")
    val enrolmentNum: String?,
    @SerializedName("specialNum")
    val specialNum: String?,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("rankNum")
    val rankNum: String?,
    @SerializedName("rate")
    val rate: String,
)

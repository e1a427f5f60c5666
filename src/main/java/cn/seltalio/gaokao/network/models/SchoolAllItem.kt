package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * One school row keyed by the annotated JSON names. levelLabel, xkInfo, year, rateName,
 * rateRemark, enrolmentNum, specialNum and rankNum may be null. rate and the counts are strings,
 * so parse them before comparing numerically; sort is the only integer field.
 */
data class SchoolAllItem(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("badgeUrl")
    val badgeUrl: String,
    @b_2("province")
    val province: String,
    @b_2("city")
    val city: String,
    @b_2("type")
    val type: String,
    @b_2("code")
    val code: String,
    @b_2("levelLabel")
    val levelLabel: String?,
    @b_2("batchName")
    val batchName: String,
    @b_2("nature")
    val nature: String,
    @b_2("xkInfo")
    val xkInfo: String?,
    @b_2("year")
    val year: String?,
    @b_2("rateName")
    val rateName: String?,
    @b_2("rateRemark")
    val rateRemark: String?,
    @b_2("enrolmentNum")
    val enrolmentNum: String?,
    @b_2("specialNum")
    val specialNum: String?,
    @b_2("sort")
    val sort: Int,
    @b_2("rankNum")
    val rankNum: String?,
    @b_2("rate")
    val rate: String,
)

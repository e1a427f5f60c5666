/*
 * Describes one school row of a listing as Gson reads it from JSON, adding year-specific admission
 * data (enrolment count, rate and rank text) to the school fields, without schoolId's otherName
 * and belong.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so code building a row by hand must pass all of them; rankNum, rate
 * and specialNum are Strings, so Gson keeps JSON numbers there as text, while year and
 * enrolmentNum must parse as Int.
 */
data class schoolList(
    @SerializedName("id") val id: String,

    /**
     * 学校名称
     */
    @SerializedName("name")
    val name: String,

    /**
     * 学校图标地址
     */
    @SerializedName("badgeUrl")
    val badgeUrl: String,

    /**
     * 学校所在省份
     */
    @SerializedName("province")
    val province: String,

    /**
     * 学校所在城市
     */
    @SerializedName("city")
    val city: String,

    /**
     * 学校类型
     */
    @SerializedName("type")
    val type: String,

    /**
     * 学校编码
     */
    @SerializedName("code")
    val code: String,

    /**
     * 学校层级标签
     */
    @SerializedName("levelLabel")
    val levelLabel: String,

    /**
     * 录取批次名称
     */
    @SerializedName("batchName")
    val batchName: String,

    /**
     * 办学性质
     */
    @SerializedName("nature")
    val nature: String,

    @SerializedName("xkInfo")
    val xkInfo: String,

    /**
     * 年份
     */
    @SerializedName("year")
    val year: Int,

    @SerializedName("rateName")
    val rateName: String,

    @SerializedName("rateRemark")
    val rateRemark: String,

    /**
     * 招生人数
     */
    @SerializedName("enrolmentNum")
    val enrolmentNum: Int,

    @SerializedName("specialNum")
    val specialNum: String,

    /**
     * 排序值
     */
    @SerializedName("sort")
    val sort: Long,

    @SerializedName("rankNum")
    val rankNum: String,

    @SerializedName("rate")
    val rate: String,
)

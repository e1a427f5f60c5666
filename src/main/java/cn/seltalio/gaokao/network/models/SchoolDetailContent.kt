/*
 * Gson model for a school's detail block, holding intro text plus counts and labels, each bound to
 * an identically named JSON key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * masterNum, doctorNum, subjectNum, areaNum and createDate are Int, so fractional or textual JSON
 * values for them fail to parse.
 */
data class SchoolDetailContent(
    @SerializedName("content")
    val content: String, // 学校简介内容
    @SerializedName("masterNum")
    val masterNum: Int, // 硕士点数量
    @SerializedName("doctorNum")
    val doctorNum: Int, // 博士点数量
    @SerializedName("subjectNum")
    val subjectNum: Int, // 重点学科数量
    @SerializedName("areaNum")
    val areaNum: Int, // 占地面积
    @SerializedName("createDate")
    val createDate: Int, // 创建日期
    @SerializedName("type")
    val type: String, // 学校类型
    @SerializedName("batchName")
    val batchName: String, // 录取批次
    @SerializedName("belong")
    val belong: String, // 学校归属
)

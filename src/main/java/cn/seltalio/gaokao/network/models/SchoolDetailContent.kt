package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * School profile; every field is non-null, and createDate and areaNum are plain integers, not date
 * or unit types.
 */
data class SchoolDetailContent(
    @b_2("content")
    val content: String, // 学校简介内容
    @b_2("masterNum")
    val masterNum: Int, // 硕士点数量
    @b_2("doctorNum")
    val doctorNum: Int, // 博士点数量
    @b_2("subjectNum")
    val subjectNum: Int, // 重点学科数量
    @b_2("areaNum")
    val areaNum: Int, // 占地面积
    @b_2("createDate")
    val createDate: Int, // 创建日期
    @b_2("type")
    val type: String, // 学校类型
    @b_2("batchName")
    val batchName: String, // 录取批次
    @b_2("belong")
    val belong: String, // 学校归属
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * These fields share names with testSchoolDetailNew_list; specialNum may be null here as well.
 */
data class testSchoolDetailSearchNew(
    @field:b_2("schoolId")
    val schoolId: String,
    /**
     * 学校名字
     */
    @field:b_2("schoolName")
    val schoolName: String,
    /**
     * 专业数量
     */
    @field:b_2("specialNum")
    val specialNum: String?,

    @field:b_2("batchNo")
    val batchNo: String,

    @field:b_2("rate")
    val rate: String,

    @field:b_2("rateName")
    val rateName: String,
)

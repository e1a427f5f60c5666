/*
 * Gson model of a shorter school record: its id, name, special count, batch and rate fields.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Uses six of the JSON keys that testSchoolDetailNew_list also maps.
 */
data class testSchoolDetailSearchNew(
    @field:SerializedName("schoolId")
    val schoolId: String,
    /**
     * 学校名字
     */
    @field:SerializedName("schoolName")
    val schoolName: String,
    /**
     * 专业数量
     */
    @field:SerializedName("specialNum")
    val specialNum: String?,

    @field:SerializedName("batchNo")
    val batchNo: String,

    @field:SerializedName("rate")
    val rate: String,

    @field:SerializedName("rateName")
    val rateName: String,
)

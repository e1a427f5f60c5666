package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any key may be absent from the payload. Callers must handle null for
 * all of them, including the two flags and the counts, where rankNum alone is a Long.
 */
data class aspirationResponse(
    @field:b_2("wen")
    val wen: String?,
    @field:b_2("chong")
    val chong: String?,
    @field:b_2("bao")
    val bao: String?,
    @field:b_2("isFlag")
    val isFlag: Boolean?,
    @field:b_2("aspName")
    val aspName: String?,
    @field:b_2("localProvince")
    val localProvince: String?,
    @field:b_2("score")
    val score: Int?,
    @field:b_2("simpleSub")
    val simpleSub: String?,
    @field:b_2("batchNo")
    val batchNo: String?,
    @field:b_2("rankNum")
    val rankNum: Long?,
    @field:b_2("aspirationId")
    val aspirationId: String?,
    @field:b_2("createTime")
    val createTime: String?,
    @field:b_2("allCount")
    val allCount: Int?,
    @field:b_2("alreadyCount")
    val alreadyCount: Int?,
    @field:b_2("isExpire")
    val isExpire: Boolean?
)

/*
 * Maps one aspiration record from JSON with Gson. The @field target places each SerializedName on
 * the backing field, which Gson reads, and each key equals its property name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing from the JSON, or sent as null, becomes
 * null here. Callers must check it before using score, rankNum or the counts.
 */
data class aspirationResponse(
    @field:SerializedName("wen")
    val wen: String?,
    @field:SerializedName("chong")
    val chong: String?,
    @field:SerializedName("bao")
    val bao: String?,
    @field:SerializedName("isFlag")
    val isFlag: Boolean?,
    @field:SerializedName("aspName")
    val aspName: String?,
    @field:SerializedName("localProvince")
    val localProvince: String?,
    @field:SerializedName("score")
    val score: Int?,
    @field:SerializedName("simpleSub")
    val simpleSub: String?,
    @field:SerializedName("batchNo")
    val batchNo: String?,
    @field:SerializedName("rankNum")
    val rankNum: Long?,
    @field:SerializedName("aspirationId")
    val aspirationId: String?,
    @field:SerializedName("createTime")
    val createTime: String?,
    @field:SerializedName("allCount")
    val allCount: Int?,
    @field:SerializedName("alreadyCount")
    val alreadyCount: Int?,
    @field:SerializedName("isExpire")
    val isExpire: Boolean?
)

/*
 * Gson fills these fields from JSON keys of the same names, and every property is nullable, so an
 * absent key comes through as null and callers must check each value before use.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class provinceBatchCountResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("batch")
    val batch: String?,
    @SerializedName("year")
    val year: Int?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("wen")
    val wen: Int?,
    @SerializedName("chong")
    val chong: Int?,
    @SerializedName("bao")
    val bao: Int?,
    @SerializedName("remark")
    val remark: String?
)

/*
 * Decodes a response that groups entries three ways, by school, special and province, each with a
 * sameDetailLeiXing object and its own list.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All three list fields share the schoolList element type, so a single entry shape serves every
 * grouping.
 */
data class sameDetail(
    @SerializedName("lists")
    val lists: List<String>,
    @SerializedName("school")
    val school: sameDetailLeiXing,
    @SerializedName("special")
    val special: sameDetailLeiXing,
    @SerializedName("province")
    val province: sameDetailLeiXing,
    @SerializedName("schoolList")
    val schoolList: List<schoolList>,
    @SerializedName("specialList")
    val specialList: List<schoolList>,
    @SerializedName("provinceList")
    val provinceList: List<schoolList>
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 下载列表的每一个文件项数据类。
 * 各字段使用 @SerializedName 映射到对应的 JSON 字段名。
 */
data class DownloadFileItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("province") val province: String,
    @SerializedName("year") val year: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("downNum") val downNum: Int,
    @SerializedName("isHot") val isHot: Int,
    @SerializedName("freeLevel") val freeLevel: Int,
    @SerializedName("label") val label: String,
    @SerializedName("price") val price: Int,
    @SerializedName("vipPrice") val vipPrice: Int,
    @SerializedName("svipPrice") val svipPrice: Int,
    @SerializedName("url") val url: String,
    @SerializedName("dir") val dir: String?, // dir 可能为 null
    @SerializedName("typeName") val typeName: String?, // typeName 可能为 null
    @SerializedName("creatTimeNew") val creatTimeNew: String? // creatTimeNew 可能为 null
)

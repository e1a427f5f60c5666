package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 下载列表的每一个文件项数据类。
 * 各字段使用 @b_2 映射到对应的 JSON 字段名。
 */
data class DownloadFileItem(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("province") val province: String,
    @b_2("year") val year: Int,
    @b_2("type") val type: Int,
    @b_2("downNum") val downNum: Int,
    @b_2("isHot") val isHot: Int,
    @b_2("freeLevel") val freeLevel: Int,
    @b_2("label") val label: String,
    @b_2("price") val price: Int,
    @b_2("vipPrice") val vipPrice: Int,
    @b_2("svipPrice") val svipPrice: Int,
    @b_2("url") val url: String,
    @b_2("dir") val dir: String?, // dir 可能为 null
    @b_2("typeName") val typeName: String?, // typeName 可能为 null
    @b_2("creatTimeNew") val creatTimeNew: String? // creatTimeNew 可能为 null
)

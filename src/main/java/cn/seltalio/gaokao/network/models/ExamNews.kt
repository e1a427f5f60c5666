package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, so a payload that omits a key or sends null can fail mapping or leave a
 * null in a non-null property.
 */
data class ExamNews(
    @b_2("id") val id: String,
    @b_2("province") val province: String,
    @b_2("orgName") val orgName: String,
    @b_2("title") val title: String,
    @b_2("url") val url: String,
    @b_2("publishDate") val publishDate: String,
    @b_2("createTime") val createTime: String
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Groups SubjectDetail rows under one name; remark is non-null, unlike SubjectDetail's timestamps.
 */
data class SubjectItem1(
    @b_2("name") val name: String,
    @b_2("list") val list: List<SubjectDetail>,
    @b_2("remark") val remark: String
)

/*
 * Gson model grouping SubjectDetail records under a name, with a remark string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SubjectItem1(
    @SerializedName("name") val name: String,
    @SerializedName("list") val list: List<SubjectDetail>,
    @SerializedName("remark") val remark: String
)

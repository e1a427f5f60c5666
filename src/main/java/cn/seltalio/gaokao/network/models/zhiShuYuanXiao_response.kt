/*
 * Pairs a dateTime string with a list of zhiShuYuanXiao_list items, deserialized by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class zhiShuYuanXiao_response(
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("list") val list: List<zhiShuYuanXiao_list>
)

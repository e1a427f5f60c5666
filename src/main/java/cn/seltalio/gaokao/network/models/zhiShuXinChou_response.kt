/*
 * Pairs a dateTime string with a list of zhiShuXinChou_list items, read by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class zhiShuXinChou_response(
    @SerializedName("dateTime")val dateTime: String,
    @SerializedName("list")val list: List<zhiShuXinChou_list>
)

/*
 * Gson binds the dateTime key and the list key's zhiShuZhuanYe_list entries here.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class zhiShuZhuanYe_response(
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("list") val list: List<zhiShuZhuanYe_list>
)

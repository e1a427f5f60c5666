package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * dateTime stays a raw string, and list holds the zhiShuZhuanYe_list entries in the order they
 * arrive.
 */
data class zhiShuZhuanYe_response(
    @JsonFieldName("dateTime") val dateTime: String,
    @JsonFieldName("list") val list: List<zhiShuZhuanYe_list>
)

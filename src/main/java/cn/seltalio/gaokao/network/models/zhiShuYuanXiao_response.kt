package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * One dateTime string covers the whole list of school rows.
 */
data class zhiShuYuanXiao_response(
    @b_2("dateTime") val dateTime: String,
    @b_2("list") val list: List<zhiShuYuanXiao_list>
)

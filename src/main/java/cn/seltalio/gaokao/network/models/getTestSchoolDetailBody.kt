package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Paging values are sent as strings; status defaults to 0 when the caller omits it.
 */
data class getTestSchoolDetailBody(
    @b_2("province")
    val province:String?,
    @b_2("city")
    val city:String?,
    @b_2("type")
    val type:String?,
    @b_2("levelLabel")
    val levelLabel:String?,
    @b_2("nature")
    val nature:String?,
    @b_2("schoolBatch")
    val schoolBatch:String?,
    @b_2("pageSize")
    val pageSize:String?,
    @b_2("pageNo")
    val pageNo:String?,
    @b_2("status")
    val status:Int?=0
)

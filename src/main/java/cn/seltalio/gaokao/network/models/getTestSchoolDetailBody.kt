/*
 * Gson maps these filter and paging fields to the annotated JSON keys; pageSize and pageNo are
 * strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; only status has a default, 0, used when a constructor call omits it.
 */
data class getTestSchoolDetailBody(
    @SerializedName("province")
    val province:String?,
    @SerializedName("city")
    val city:String?,
    @SerializedName("type")
    val type:String?,
    @SerializedName("levelLabel")
    val levelLabel:String?,
    @SerializedName("nature")
    val nature:String?,
    @SerializedName("schoolBatch")
    val schoolBatch:String?,
    @SerializedName("pageSize")
    val pageSize:String?,
    @SerializedName("pageNo")
    val pageNo:String?,
    @SerializedName("status")
    val status:Int?=0
)

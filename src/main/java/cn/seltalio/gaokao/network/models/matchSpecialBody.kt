/*
 * Gson-mapped set of optional filter, paging, sorting and score-range fields, all held as nullable
 * strings except the integer isJob.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Paging and score fields such as pageNo and startScore are String, so Gson writes them as JSON
 * strings, while the non-null Int isJob is always written as a number; under Gson's defaults, null
 * properties are left out.
 */
data class matchSpecialBody(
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
    @SerializedName("specialIds")
    val specialIds:String?,
    @SerializedName("batch")
    val batch:String?,
    @SerializedName("findType")
    val findType:String?,
    @SerializedName("schoolId")
    val schoolId:String?,
    @SerializedName("pageSize")
    val pageSize:String?,
    @SerializedName("pageNo")
    val pageNo:String?,
    @SerializedName("aspirationaId")
    val aspirationaId:String?,
    @SerializedName("sortName")
    val sortName:String?,
    @SerializedName("sortOrder")
    val sortOrder:String?,
    @SerializedName("strSpecial")
    val strSpecial:String?,
    @SerializedName("startScore")
    val startScore:String?,
    @SerializedName("endScore")
    val endScore:String?,
    @SerializedName("schoolBatch")
    val schoolBatch:String?,
    @SerializedName("isJob")
    val isJob:Int,
    @SerializedName("jobs")
    val jobs:String?
)

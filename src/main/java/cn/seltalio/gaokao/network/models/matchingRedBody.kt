package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

//赋分大学匹配返回body
data class matchingRedBody (
    @SerializedName("province")val province:String?,// 省份
    @SerializedName("city")val city:String?,
    @SerializedName("type")val type:String?,// 科目
    @SerializedName("levelLabel")val levelLabel:String?,
    @SerializedName("nature")val nature:String?,
    @SerializedName("specialIds")val specialIds:String?,
    @SerializedName("batch")val batch:String?,
    @SerializedName("schoolId")val schoolId:String?,
    @SerializedName("pageSize")val pageSize:String?,
    @SerializedName("pageNo")val pageNo:String?,
    @SerializedName("startScore")val startScore:String?,
    @SerializedName("endScore")val endScore:String?,
    @SerializedName("aspirationId")val aspirationId:String?,
    @SerializedName("sortName")val sortName:String?,
    @SerializedName("sortOrder")val sortOrder:String?,
    @SerializedName("strSpecial")val strSpecial:String?,
    @SerializedName("findType")val findType:String?,
    @SerializedName("schoolBatch")val schoolBatch:String?,
    @SerializedName("jobs")val jobs:String?,
)

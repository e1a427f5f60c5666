package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

//赋分大学匹配返回body
data class matchingRedBody (
    @b_2("province")val province:String?,// 省份
    @b_2("city")val city:String?,
    @b_2("type")val type:String?,// 科目
    @b_2("levelLabel")val levelLabel:String?,
    @b_2("nature")val nature:String?,
    @b_2("specialIds")val specialIds:String?,
    @b_2("batch")val batch:String?,
    @b_2("schoolId")val schoolId:String?,
    @b_2("pageSize")val pageSize:String?,
    @b_2("pageNo")val pageNo:String?,
    @b_2("startScore")val startScore:String?,
    @b_2("endScore")val endScore:String?,
    @b_2("aspirationId")val aspirationId:String?,
    @b_2("sortName")val sortName:String?,
    @b_2("sortOrder")val sortOrder:String?,
    @b_2("strSpecial")val strSpecial:String?,
    @b_2("findType")val findType:String?,
    @b_2("schoolBatch")val schoolBatch:String?,
    @b_2("jobs")val jobs:String?,
)

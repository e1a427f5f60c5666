package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The Int scores and the three contents lists are all non-null, so a reply lacking a key can still
 * leave them empty. Because the wire names match the properties, a property rename must keep its
 * b_2 key to stay mapped.
 */
data class majorDetail(

    @field:b_2("environmentalAdaptation")
    val environmentalAdaptation: Int,

    @field:b_2("id")
    val id: String,

    @field:b_2("innovationDemand")
    val innovationDemand: Int,

    @field:b_2("irreplaceableRate")
    val irreplaceableRate: Int,

    @field:b_2("majorCode")
    val majorCode: String,

    @field:b_2("majorName")
    val majorName: String,

    @field:b_2("majorRemark")
    val majorRemark: String,

    @field:b_2("socialComplexity")
    val socialComplexity: Int,

    @field:b_2("taskStruct")
    val taskStruct: Int,

    @field:b_2("jobContents")
    val jobContents: List<contents>,

    @field:b_2("abilityContents")
    val abilityContents: List<contents>,

    @field:b_2("majorContent")
    val majorContent: List<contents>,

    @field:b_2("jobList")
    val jobList: List<String>,

    @field:b_2("parentName")
    val parentName: String,

    @field:b_2("indicator")
    val indicator: indicator,

    @field:b_2("dateTime")
    val dateTime: String
)

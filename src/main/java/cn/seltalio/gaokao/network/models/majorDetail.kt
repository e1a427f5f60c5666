package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The Int scores and the three contents lists are all non-null, so a reply lacking a key can still
 * leave them empty. Because the wire names match the properties, a property rename must keep its
 * SerializedName key to stay mapped.
 */
data class majorDetail(

    @field:SerializedName("environmentalAdaptation")
    val environmentalAdaptation: Int,

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("innovationDemand")
    val innovationDemand: Int,

    @field:SerializedName("irreplaceableRate")
    val irreplaceableRate: Int,

    @field:SerializedName("majorCode")
    val majorCode: String,

    @field:SerializedName("majorName")
    val majorName: String,

    @field:SerializedName("majorRemark")
    val majorRemark: String,

    @field:SerializedName("socialComplexity")
    val socialComplexity: Int,

    @field:SerializedName("taskStruct")
    val taskStruct: Int,

    @field:SerializedName("jobContents")
    val jobContents: List<contents>,

    @field:SerializedName("abilityContents")
    val abilityContents: List<contents>,

    @field:SerializedName("majorContent")
    val majorContent: List<contents>,

    @field:SerializedName("jobList")
    val jobList: List<String>,

    @field:SerializedName("parentName")
    val parentName: String,

    @field:SerializedName("indicator")
    val indicator: indicator,

    @field:SerializedName("dateTime")
    val dateTime: String
)

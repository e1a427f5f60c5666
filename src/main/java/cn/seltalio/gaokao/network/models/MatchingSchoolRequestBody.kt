package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Request filters for a school-matching query, built with only the fields a caller needs and
 * `copy()` for the next page. Paging defaults to page "1" of size "5", and both are sent as
 * strings. Unset text filters default to an empty string. `startScore`, `endScore` and `year`
 * default to 0. `matchingFindType` defaults to 1. Each key passed to `SerializedName` must stay equal to its
 * property name.
 */
data class MatchingSchoolRequestBody(
    @SerializedName(value = "pageSize") val pageSize: String = "5",
    @SerializedName(value = "pageNo")   val pageNo: String = "1",

    @SerializedName(value = "docId")    val docId: String = "",
    @SerializedName(value = "schoolId") val schoolId: String = "",
    @SerializedName(value = "findType") val findType: String = "",
    @SerializedName(value = "province") val province: String = "",
    @SerializedName(value = "schoolName") val schoolName: String = "",
    @SerializedName(value = "city")     val city: String = "",
    @SerializedName(value = "type")     val type: String = "",
    @SerializedName(value = "levelLabel") val levelLabel: String = "",
    @SerializedName(value = "nature")   val nature: String = "",
    @SerializedName(value = "specialNames") val specialNames: String = "",
    @SerializedName(value = "batch")    val batch: String = "",
    @SerializedName(value = "schoolLevel") val schoolLevel: String = "",

    @SerializedName(value = "startScore") val startScore: Int = 0,
    @SerializedName(value = "endScore")   val endScore: Int = 0,

    @SerializedName(value = "aspirationId") val aspirationId: String = "",
    @SerializedName(value = "jobs")     val jobs: String = "",
    @SerializedName(value = "sort")     val sort: String = "",
    @SerializedName(value = "belong")   val belong: String = "",
    @SerializedName(value = "planType") val planType: String = "",
    @SerializedName(value = "planExclude") val planExclude: String = "",
    @SerializedName(value = "require")  val require: String = "",
    @SerializedName(value = "fee")      val fee: String = "",
    @SerializedName(value = "groupNumMin") val groupNumMin: String = "",
    @SerializedName(value = "groupNumMax") val groupNumMax: String = "",
    @SerializedName(value = "purity")   val purity: String = "",

    @SerializedName(value = "matchingFindType") val matchingFindType: Int = 1,
    @SerializedName(value = "year") val year: Int = 0,
)

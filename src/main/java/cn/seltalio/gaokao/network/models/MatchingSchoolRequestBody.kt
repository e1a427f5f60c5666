package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request filters for a school-matching query, built with only the fields a caller needs and
 * `copy()` for the next page. Paging defaults to page "1" of size "5", and both are sent as
 * strings. Unset text filters default to an empty string. `startScore`, `endScore` and `year`
 * default to 0. `matchingFindType` defaults to 1. Each key passed to `b_2` must stay equal to its
 * property name.
 */
data class MatchingSchoolRequestBody(
    @b_2(value = "pageSize") val pageSize: String = "5",
    @b_2(value = "pageNo")   val pageNo: String = "1",

    @b_2(value = "docId")    val docId: String = "",
    @b_2(value = "schoolId") val schoolId: String = "",
    @b_2(value = "findType") val findType: String = "",
    @b_2(value = "province") val province: String = "",
    @b_2(value = "schoolName") val schoolName: String = "",
    @b_2(value = "city")     val city: String = "",
    @b_2(value = "type")     val type: String = "",
    @b_2(value = "levelLabel") val levelLabel: String = "",
    @b_2(value = "nature")   val nature: String = "",
    @b_2(value = "specialNames") val specialNames: String = "",
    @b_2(value = "batch")    val batch: String = "",
    @b_2(value = "schoolLevel") val schoolLevel: String = "",

    @b_2(value = "startScore") val startScore: Int = 0,
    @b_2(value = "endScore")   val endScore: Int = 0,

    @b_2(value = "aspirationId") val aspirationId: String = "",
    @b_2(value = "jobs")     val jobs: String = "",
    @b_2(value = "sort")     val sort: String = "",
    @b_2(value = "belong")   val belong: String = "",
    @b_2(value = "planType") val planType: String = "",
    @b_2(value = "planExclude") val planExclude: String = "",
    @b_2(value = "require")  val require: String = "",
    @b_2(value = "fee")      val fee: String = "",
    @b_2(value = "groupNumMin") val groupNumMin: String = "",
    @b_2(value = "groupNumMax") val groupNumMax: String = "",
    @b_2(value = "purity")   val purity: String = "",

    @b_2(value = "matchingFindType") val matchingFindType: Int = 1,
    @b_2(value = "year") val year: Int = 0,
)

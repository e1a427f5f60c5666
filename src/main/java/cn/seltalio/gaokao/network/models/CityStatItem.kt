/*
 * Carries one city's salary figures for a given year and month, as Gson decodes them from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any of them can arrive missing and callers must check before use.
 */
data class CityStatItem(
    @SerializedName("id")
    val id: String?,

    @SerializedName("level1Id")
    val level1Id: String?,

    @SerializedName("level2Id")
    val level2Id: String?,

    @SerializedName("level3Id")
    val level3Id: String?,

    @SerializedName("year")
    val year: Int?,

    @SerializedName("month")
    val month: Int?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("salaryMedian")
    val salaryMedian: Int?,

    @SerializedName("momGrowth")
    val momGrowth: Double?,

    @SerializedName("avgSalary")
    val avgSalary: Double?
)

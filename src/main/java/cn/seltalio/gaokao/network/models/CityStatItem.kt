package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * No defaults here: each key must be present or explicitly null, and year/month stay separate ints
 * rather than a date.
 */
data class CityStatItem(
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("level1Id")
    val level1Id: String?,

    @JsonFieldName("level2Id")
    val level2Id: String?,

    @JsonFieldName("level3Id")
    val level3Id: String?,

    @JsonFieldName("year")
    val year: Int?,

    @JsonFieldName("month")
    val month: Int?,

    @JsonFieldName("city")
    val city: String?,

    @JsonFieldName("salaryMedian")
    val salaryMedian: Int?,

    @JsonFieldName("momGrowth")
    val momGrowth: Double?,

    @JsonFieldName("avgSalary")
    val avgSalary: Double?
)

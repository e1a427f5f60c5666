/*
 * Holds three filter groups parsed from one JSON object, keyed by the exact SerializedName
 * strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each group is nullable, so a response missing a key leaves that property null.
 */
data class RankingFilterOptions(
    @field:SerializedName("salaryFilter")
    val salaryFilter: SalaryFilter?,

    @field:SerializedName("marjorFilter")
    val marjorFilter: MarjorFilter?,

    @field:SerializedName("schoolFilter")
    val schoolFilter: SchoolFilter?
)

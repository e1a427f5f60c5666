package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every filter group is nullable, so callers must handle any combination being absent.
 */
data class RankingFilterOptions(
    @field:b_2("salaryFilter")
    val salaryFilter: SalaryFilter?,

    @field:b_2("marjorFilter")
    val marjorFilter: MarjorFilter?,

    @field:b_2("schoolFilter")
    val schoolFilter: SchoolFilter?
)

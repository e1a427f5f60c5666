package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 专业计划筛选响应。
 * 含 province, year, type, batch, special 五字段。
 */
data class SpecialPlanSelectionResponse(
    @field:b_2("province") val province: List<String>,
    @field:b_2("year") val year: Map<String, List<String>>,
    @field:b_2("type") val type: Map<String, List<String>>,
    @field:b_2("batch") val batch: Map<String, List<String>>,
    @field:b_2("special") val special: Map<String, List<String>>
)

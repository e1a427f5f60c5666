package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 专业计划筛选响应。
 * 含 province, year, type, batch, special 五字段。
 */
data class SpecialPlanSelectionResponse(
    @field:SerializedName("province") val province: List<String>,
    @field:SerializedName("year") val year: Map<String, List<String>>,
    @field:SerializedName("type") val type: Map<String, List<String>>,
    @field:SerializedName("batch") val batch: Map<String, List<String>>,
    @field:SerializedName("special") val special: Map<String, List<String>>
)

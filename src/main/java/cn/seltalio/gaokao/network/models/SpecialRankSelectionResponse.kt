package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as SpecialPlanSelectionResponse plus a subject map. No field is nullable, so every
 * key must be present.
 */
data class SpecialRankSelectionResponse(
    @field:b_2("province") val province: List<String>,
    @field:b_2("year") val year: Map<String, List<String>>,
    @field:b_2("type") val type: Map<String, List<String>>,
    @field:b_2("batch") val batch: Map<String, List<String>>,
    @field:b_2("special") val special: Map<String, List<String>>,
    @field:b_2("subject") val subject: Map<String, List<String>>
)

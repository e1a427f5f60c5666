/*
 * Gson model of selection options: province is a plain list, and every other field is a JSON
 * object read as string keys to string lists.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Same fields as SpecialPlanSelectionResponse, plus subject.
 */
data class SpecialRankSelectionResponse(
    @field:SerializedName("province") val province: List<String>,
    @field:SerializedName("year") val year: Map<String, List<String>>,
    @field:SerializedName("type") val type: Map<String, List<String>>,
    @field:SerializedName("batch") val batch: Map<String, List<String>>,
    @field:SerializedName("special") val special: Map<String, List<String>>,
    @field:SerializedName("subject") val subject: Map<String, List<String>>
)

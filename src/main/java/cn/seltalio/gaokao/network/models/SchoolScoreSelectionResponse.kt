/*
 * Carries filter options parsed by Gson: a flat province list, plus type and batch lists grouped
 * by string key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolScoreSelectionResponse(
    @field:SerializedName("province")
    val province: List<String>,
    @field:SerializedName("type")
    val type: Map<String, List<String>>,
    @field:SerializedName("batch")
    val batch: Map<String, List<String>>
)

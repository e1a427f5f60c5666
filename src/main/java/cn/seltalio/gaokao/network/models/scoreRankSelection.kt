/*
 * Holds selectable provinces as one list, and year and type options as lists grouped under string
 * keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class scoreRankSelection(
    @field:SerializedName("province")
    val province:List<String>,
    @field:SerializedName("year")
    val year: Map<String, List<String>>,
    @field:SerializedName("type")
    val type: Map<String, List<String>>,

)

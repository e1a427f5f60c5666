package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so callers must handle an absent direction or description.
 */
data class Interpretation(
    @field:b_2("direction") val direction: String?,
    @field:b_2("description") val description: String?,
)

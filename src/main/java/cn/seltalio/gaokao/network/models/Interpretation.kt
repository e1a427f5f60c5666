/*
 * Holds direction and description text from JSON; either may be null when absent.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class Interpretation(
    @field:SerializedName("direction") val direction: String?,
    @field:SerializedName("description") val description: String?,
)

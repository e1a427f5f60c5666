/*
 * Holds up to three optional text paragraphs, which Gson reads from JSON keys of the same names.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class TextDescription(
    @field:SerializedName("paragraph1")
    val paragraph1: String?,
    @field:SerializedName("paragraph2")
    val paragraph2: String?,
    @field:SerializedName("paragraph3")
    val paragraph3: String?
)

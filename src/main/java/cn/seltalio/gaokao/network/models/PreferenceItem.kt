/*
 * Gson binds the JSON keys id and name here.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All-null defaults let Kotlin code construct it without arguments.
 */
data class PreferenceItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)

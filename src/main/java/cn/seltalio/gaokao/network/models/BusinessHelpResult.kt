/*
 * Carries eight optional lists of strings decoded from JSON, each read from the key that shares
 * its name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a no-argument constructor exists and any key absent from
 * the JSON leaves its list null, which callers must tell apart from an empty list.
 */
data class BusinessHelpResult(
    @field:SerializedName("region")
    val region: List<String>? = null,
    @field:SerializedName("schoolFeature")
    val schoolFeature: List<String>? = null,
    @field:SerializedName("nature")
    val nature: List<String>? = null,
    @field:SerializedName("level")
    val level: List<String>? = null,
    @field:SerializedName("type")
    val type: List<String>? = null,
    @field:SerializedName("planType")
    val planType: List<String>? = null,
    @field:SerializedName("planExclude")
    val planExclude: List<String>? = null,
    @field:SerializedName("requirement")
    val requirement: List<String>? = null,
)

/*
 * Carries one job entry decoded by Gson from JSON keys that match each property name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, name and level are declared non-null; parentId, salaryAvg, score and the other text
 * fields may be null.
 */
data class JobItemData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("level")
    val level: Int,
    @SerializedName("salaryAvg")
    val salaryAvg: Int?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("secondName")
    val secondName: String?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("highlights")
    val highlights: String?,
    @SerializedName("score")
    val score: Double?
)

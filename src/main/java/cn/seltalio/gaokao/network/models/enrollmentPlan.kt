/*
 * Holds one enrollment-plan record that Gson fills from JSON, matching each property to its
 * SerializedName key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Of the eleven non-null properties, enrollmentNum, year and specialNum are Int; the rest, id
 * included, are String.
 */
data class enrollmentPlan(
    @SerializedName("badgeUrl")
    val badgeUrl: String,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("levelLabel")
    val levelLabel: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nature")
    val nature: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("enrollmentNum")
    val enrollmentNum: Int,
    @SerializedName("year")
    val year: Int,
    @SerializedName("specialNum")
    val specialNum: Int
)

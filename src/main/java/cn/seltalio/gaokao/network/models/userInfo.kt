/*
 * Carries a province with an optional subject and score, mapped to JSON keys by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Subject and score default to null, so a province alone builds an instance.
 */
data class userInfo(
    @SerializedName("province")
    val province: String,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("score")
    val score: String? = null,
)

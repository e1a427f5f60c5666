package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only province is required; subject and score default to null when absent.
 */
data class userInfo(
    @b_2("province")
    val province: String,
    @b_2("subject")
    val subject: String? = null,
    @b_2("score")
    val score: String? = null,
)

/*
 * Gson maps each JSON record onto this immutable entry, binding every property to the key that has
 * its own name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * status, score and firstSubject are read as Int, while secondSubject, num and createTime stay
 * String, so a value Gson cannot read as a number there makes parsing fail.
 */
data class aspirationList(
    @SerializedName("id")
    val id: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("aspirationId")
    val aspirationId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("num")
    val num: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("aspirationName")
    val aspirationName: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("firstSubject")
    val firstSubject: Int,
    @SerializedName("secondSubject")
    val secondSubject: String,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("subject")
    val subject: String
)

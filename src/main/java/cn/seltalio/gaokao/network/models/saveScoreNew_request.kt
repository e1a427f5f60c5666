package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Score and rank are nullable strings; the subject and scoreType fields default to empty strings
 * when omitted.
 */
data class saveScoreNew_request(
    @b_2("score")
    val score: String?,
    @b_2("rankNum")
    val rankNum: String?,
    @b_2("province")
    val province: String,
    @b_2("firstSubject")
    val firstSubject: String? = "",
    @b_2("secondSubject")
    val secondSubject: String? = "",
    @b_2("scoreType")
    val scoreType: String? = "",
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same-score overview: province, score and subject, plus one rate/name/id entry each for school,
 * special and province.
 */
data class sameHome(
    @b_2(
        "provinceName"
    )
    val provinceName: String,
    @b_2(
        "score"
    )
    val score: Int,
    @b_2(
        "subject"
    )
    val subject: String,
    @b_2(
        "school"
    )
    val school: sameHomeItem,
    @b_2(
        "special"
    )
    val special: sameHomeItem,
    @b_2(
        "province"
    )
    val province: sameHomeItem
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * subjectType and score are nullable while the other fields are not, so callers must handle both
 * being absent. Score is text, so parse it before comparing numerically.
 */
data class FeatureSchool(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("type")
    val type: String,
    @b_2("levelLabel")
    val levelLabel: String,
    @b_2("nature")
    val nature: String,
    @b_2("batchName")
    val batchName: String,
    @b_2("province")
    val province: String,
    @b_2("subjectType")
    val subjectType: String?,
    @b_2("score")
    val score: String?,
    @b_2("summary")
    val summary: String
)

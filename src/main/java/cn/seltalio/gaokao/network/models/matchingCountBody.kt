package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for the matching count call. Every field is a nullable String, including ids and
 * the score bounds, so numbers must be formatted as text before sending. Names come from
 * SerializedName, so a Kotlin rename leaves the wire format unchanged.
 */
data class matchingCountBody(
    @SerializedName("province")
    val province: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("levelLabel")
    val levelLabel: String?,
    @SerializedName("nature")
    val nature: String?,
    @SerializedName("specialIds")
    val specialIds: String?,
    @SerializedName("batch")
    val batch: String?,
    @SerializedName("findType")
    val findType: String?,
    //学校代码
    @SerializedName("schoolId")
    val schoolId: String?,
    @SerializedName("aspirationaId")
    val aspirationaId: String?,
    @SerializedName("strSpecial")
    val strSpecial: String?,
    @SerializedName("startScore")
    val startScore: String?,
    @SerializedName("endScore")
    val endScore: String?,
    @SerializedName("schoolBatch")
    val schoolBatch: String?,
    @SerializedName("jobs")
    val jobs: String?,
)

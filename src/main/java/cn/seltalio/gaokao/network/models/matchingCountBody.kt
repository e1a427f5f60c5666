package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for the matching count call. Every field is a nullable String, including ids and
 * the score bounds, so numbers must be formatted as text before sending. Names come from
 * JsonFieldName, so a Kotlin rename leaves the wire format unchanged.
 */
data class matchingCountBody(
    @JsonFieldName("province")
    val province: String?,
    @JsonFieldName("city")
    val city: String?,
    @JsonFieldName("type")
    val type: String?,
    @JsonFieldName("levelLabel")
    val levelLabel: String?,
    @JsonFieldName("nature")
    val nature: String?,
    @JsonFieldName("specialIds")
    val specialIds: String?,
    @JsonFieldName("batch")
    val batch: String?,
    @JsonFieldName("findType")
    val findType: String?,
    //学校代码
    @JsonFieldName("schoolId")
    val schoolId: String?,
    @JsonFieldName("aspirationaId")
    val aspirationaId: String?,
    @JsonFieldName("strSpecial")
    val strSpecial: String?,
    @JsonFieldName("startScore")
    val startScore: String?,
    @JsonFieldName("endScore")
    val endScore: String?,
    @JsonFieldName("schoolBatch")
    val schoolBatch: String?,
    @JsonFieldName("jobs")
    val jobs: String?,
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for the match-special count query. Every field except isJob is nullable, so callers
 * may leave filters unset. Score bounds and IDs are sent as strings, and each property is
 * serialized under the key named in its SerializedName annotation.
 */
data class matchSpecialCountBody(
    @SerializedName("province")
    val province: String?,           // 省份
    @SerializedName("city")
    val city: String?,               // 城市
    @SerializedName("type")
    val type: String?,
    @SerializedName("levelLabel")
    val levelLabel: String?,
    @SerializedName("nature")
    val nature: String?,
    @SerializedName("specialIds")
    val specialIds: String?,     // 专业ID列表
    @SerializedName("batch")
    val batch: String?,          // 批次
    @SerializedName("findType")
    val findType: String?,
    @SerializedName("schoolId")
    val schoolId: String?,
    @SerializedName("aspirationaId")
    val aspirationaId: String?,      // 志愿ID
    @SerializedName("strSpecial")
    val strSpecial: String?,
    @SerializedName("startScore") // 最低分
    val startScore: String?,
    @SerializedName("endScore") // 最高分
    val endScore: String?,
    @SerializedName("schoolBatch")
    val schoolBatch: String?,
    @SerializedName("isJob")
    val isJob: Int,
    @SerializedName("jobs")      //工作
    val jobs: String?
)

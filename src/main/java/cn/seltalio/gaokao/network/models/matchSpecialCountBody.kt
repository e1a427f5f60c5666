package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body for the match-special count query. Every field except isJob is nullable, so callers
 * may leave filters unset. Score bounds and IDs are sent as strings, and each property is
 * serialized under the key named in its b_2 annotation.
 */
data class matchSpecialCountBody(
    @b_2("province")
    val province: String?,           // 省份
    @b_2("city")
    val city: String?,               // 城市
    @b_2("type")
    val type: String?,
    @b_2("levelLabel")
    val levelLabel: String?,
    @b_2("nature")
    val nature: String?,
    @b_2("specialIds")
    val specialIds: String?,     // 专业ID列表
    @b_2("batch")
    val batch: String?,          // 批次
    @b_2("findType")
    val findType: String?,
    @b_2("schoolId")
    val schoolId: String?,
    @b_2("aspirationaId")
    val aspirationaId: String?,      // 志愿ID
    @b_2("strSpecial")
    val strSpecial: String?,
    @b_2("startScore") // 最低分
    val startScore: String?,
    @b_2("endScore") // 最高分
    val endScore: String?,
    @b_2("schoolBatch")
    val schoolBatch: String?,
    @b_2("isJob")
    val isJob: Int,
    @b_2("jobs")      //工作
    val jobs: String?
)

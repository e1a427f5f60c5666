package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 会员填报偏好响应
 */
data class MemberPreferenceResponse(
    @b_2("id")
    val id: String? = null,
    @b_2("batchName")
    val batchName: String? = null,
    @b_2("cityReq")
    val cityReq: String? = null,
    @b_2("cityMore")
    val cityMore: String? = null,
    @b_2("schoolReq")
    val schoolReq: String? = null,
    @b_2("schoolMore")
    val schoolMore: String? = null,
    @b_2("majorReq")
    val majorReq: List<PreferenceItem>? = null,
    @b_2("careeReq")
    val careeReq: List<PreferenceItem>? = null,
    @b_2("aspirationReq")
    val aspirationReq: String? = null,
    @b_2("sensitivity")
    val sensitivity: String? = null
)

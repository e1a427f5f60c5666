package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 会员填报偏好请求
 */
data class MemberPreferenceRequest(
    @b_2("id")
    val id: String? = null,
    @b_2("batchName")
    val batchName: String,
    @b_2("cityReq")
    val cityReq: String,
    @b_2("cityMore")
    val cityMore: String,
    @b_2("schoolReq")
    val schoolReq: String,
    @b_2("schoolMore")
    val schoolMore: String,
    @b_2("majorReq")
    val majorReq: List<PreferenceItem>,
    @b_2("careeReq")
    val careeReq: List<PreferenceItem>,
    @b_2("aspirationReq")
    val aspirationReq: String,
    @b_2("sensitivity")
    val sensitivity: String
)

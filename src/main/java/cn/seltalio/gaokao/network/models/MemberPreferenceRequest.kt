package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 会员填报偏好请求
 */
data class MemberPreferenceRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("cityReq")
    val cityReq: String,
    @SerializedName("cityMore")
    val cityMore: String,
    @SerializedName("schoolReq")
    val schoolReq: String,
    @SerializedName("schoolMore")
    val schoolMore: String,
    @SerializedName("majorReq")
    val majorReq: List<PreferenceItem>,
    @SerializedName("careeReq")
    val careeReq: List<PreferenceItem>,
    @SerializedName("aspirationReq")
    val aspirationReq: String,
    @SerializedName("sensitivity")
    val sensitivity: String
)

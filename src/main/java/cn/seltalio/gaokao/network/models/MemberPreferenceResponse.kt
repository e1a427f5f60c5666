package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 会员填报偏好响应
 */
data class MemberPreferenceResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("batchName")
    val batchName: String? = null,
    @SerializedName("cityReq")
    val cityReq: String? = null,
    @SerializedName("cityMore")
    val cityMore: String? = null,
    @SerializedName("schoolReq")
    val schoolReq: String? = null,
    @SerializedName("schoolMore")
    val schoolMore: String? = null,
    @SerializedName("majorReq")
    val majorReq: List<PreferenceItem>? = null,
    @SerializedName("careeReq")
    val careeReq: List<PreferenceItem>? = null,
    @SerializedName("aspirationReq")
    val aspirationReq: String? = null,
    @SerializedName("sensitivity")
    val sensitivity: String? = null
)

/*
 * Holds a member record decoded from JSON by Gson. Each property is bound to its JSON key through
 * @SerializedName, so a Kotlin property can be renamed without changing the wire format. The
 * record mixes account fields, VIP status, exam score and rank, subject and province choices, and
 * audit fields, with dates kept as plain strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only count and phone lack defaults, so the class has no no-argument constructor. Gson then
 * builds it without running the constructor, so keys missing from the JSON leave count at 0 and
 * every other field null.
 */
data class MemberInfoResonse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("endVipDate")
    val endVipDate: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("vipType")
    val vipType: Int? = null,

    @SerializedName("createBy")
    val createBy: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("firstSubject")
    val firstSubject: Int? = null,
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("rankNum")
    val rankNum: Int? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("secondSubject")
    val secondSubject: String? = null,
    @SerializedName("updateBy")
    val updateBy: String? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("userSubject")
    val userSubject: String? = null,
    @SerializedName("userProvince")
    val userProvince: String? = null,
    @SerializedName("batchName")
    val batchName: String? = null,
    @SerializedName("aspirationType")
    val aspirationType: Int? = null,
    @SerializedName("memberCode")
    val memberCode: String? = null,
    @SerializedName("scoreType")
    val scoreType: String? = null,
    @SerializedName("selectedSubject")
    val selectedSubject: String? = null,
    @SerializedName("subjectType")
    val subjectType: String? = null,
    @SerializedName("dateTime")
    val dateTime: String? = null,
)

/*
 * Describes one school as Gson reads it from JSON, each property bound to the key named in its
 * SerializedName annotation. As a data class, two instances are equal only when every property,
 * sort included, matches.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only otherName has a default; that null applies when code builds the object directly, while Gson
 * fills fields itself and leaves any missing key null.
 */
data class schoolId(
    @SerializedName("id") val id: String,

    /**
     * 学校名称
     */
    @SerializedName("name")
    val name: String,

    /**
     * 学校别名
     */
    @SerializedName("otherName")
    val otherName: String? = null,

    /**
     * 学校图标地址
     */
    @SerializedName("badgeUrl")
    val badgeUrl: String,

    /**
     * 学校所在省份
     */
    @SerializedName("province")
    val province: String,
    
    /**
     * 学校所在城市
     */
    @SerializedName("city")
    val city: String,

    /**
     * 学校类型
     */
    @SerializedName("type")
    val type: String,

    /**
     * 学校编码
     */
    @SerializedName("code")
    val code: String,

    /**
     * 学校层级标签
     */
    @SerializedName("levelLabel")
    val levelLabel: String,

    /**
     * 录取批次名称
     */
    @SerializedName("batchName")
    val batchName: String,

    /**
     * 隶属
     */
    @SerializedName("belong")
    val belong: String,

    /**
     * 办学性质
     */
    @SerializedName("nature")
    val nature: String,

    /**
     * 排序值
     */
    @SerializedName("sort")
    val sort: Long,
)

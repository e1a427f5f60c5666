package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 院校往年分数及位次响应模型
 */
data class schoolOverYearRankRedResonse(
    /** 批次号 */
    @SerializedName("batchNo")
    val batchNo: String? = null,
    @SerializedName("enrollmentNum")
    val enrollmentNum: String? = null,
    @SerializedName("enrollmentType")
    val enrollmentType: String? = null,
    /** 位次数值 */
    @SerializedName("rankNum")
    val rankNum: String? = null,
    /** 最低分 */
    @SerializedName("minScore")
    val minScore: String? = null,
    @SerializedName("specialNum")
    val specialNum: String? = null,
    @SerializedName("xkInfo")
    val xkInfo: String? = null,
    /** 高考年份 */
    @SerializedName("gkYear")
    val gkYear: Int? = null,
    /** 最高分 */
    @SerializedName("maxScore")
    val maxScore: String? = null,
    @SerializedName("enterNum")
    val enterNum: String? = null
)

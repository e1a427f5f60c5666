package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 院校往年分数及位次响应模型
 */
data class schoolOverYearRankRedResonse(
    /** 批次号 */
    @b_2("batchNo")
    val batchNo: String? = null,
    @b_2("enrollmentNum")
    val enrollmentNum: String? = null,
    @b_2("enrollmentType")
    val enrollmentType: String? = null,
    /** 位次数值 */
    @b_2("rankNum")
    val rankNum: String? = null,
    /** 最低分 */
    @b_2("minScore")
    val minScore: String? = null,
    @b_2("specialNum")
    val specialNum: String? = null,
    @b_2("xkInfo")
    val xkInfo: String? = null,
    /** 高考年份 */
    @b_2("gkYear")
    val gkYear: Int? = null,
    /** 最高分 */
    @b_2("maxScore")
    val maxScore: String? = null,
    @b_2("enterNum")
    val enterNum: String? = null
)

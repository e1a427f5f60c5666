package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

//收拢历史分数线的结果
data class enrollmentHisList_s (
    @SerializedName("year")
    val year: Int?,

    @SerializedName("subject")
    val subject: String?,

    @SerializedName("enrollmentNum")
    val enrollmentNum: String?,

    @SerializedName("lowerScore")
    val lowerScore: String?,

    @SerializedName("rankNum")
    val rankNum: String?,

    @SerializedName("maxScore")
    val maxScore: String?,

    @SerializedName("rankStr")
    val rankStr: String?,

    @SerializedName("scoreStr")
    val scoreStr: String?,

    @SerializedName("historyScore")
    val historyScore: String?,
)

package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 2026 版专业数据
 *
 * @param id 唯一标识符
 * @param spId 专业ID
 * @param spCode 专业代码
 * @param spName 专业名称
 * @param specialType 专业类型
 * @param specialNum 专业数量
 * @param year 年份
 * @param xkSimple 选科要求
 * @param xkSimpleNew 选科要求（新）
 * @param enrollmentNum 招生人数
 * @param score 分数
 * @param rate 比率
 * @param rateType 比率类型
 * @param riskGrade 风险等级
 * @param lowerScore 最低分数
 * @param lowerRank 最低位次
 * @param limitYear 学制年限
 * @param careers 关联职业
 * @param tuitionFee 学费
 * @param remark 备注
 * @param purity 纯度
 * @param enrollmentType 招生类型
 * @param spLevel 专业层次
 * @param his 历史数据
 * @param match 是否匹配
 */
data class Special2026(
    @SerializedName("id") val id: String?,
    @SerializedName("spId") val spId: String?,
    @SerializedName("spCode") val spCode: String?,
    @SerializedName("spName") val spName: String?,
    @SerializedName("specialType") val specialType: String?,
    @SerializedName("specialNum") val specialNum: Int?,
    @SerializedName("year") val year: Int?,
    @SerializedName("xkSimple") val xkSimple: String?,
    @SerializedName("xkSimpleNew") val xkSimpleNew: String?,
    @SerializedName("enrollmentNum") val enrollmentNum: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("rate") val rate: String?,
    @SerializedName("rateType") val rateType: String?,
    @SerializedName("riskGrade") val riskGrade: String?,
    @SerializedName("lowerScore") val lowerScore: Int?,
    @SerializedName("lowerRank") val lowerRank: String?,
    @SerializedName("limitYear") val limitYear: String?,
    @SerializedName("careers") val careers: List<CareerItem>?,
    @SerializedName("tuitionFee") val tuitionFee: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("purity") val purity: String?,
    @SerializedName("enrollmentType") val enrollmentType: String?,
    @SerializedName("spLevel") val spLevel: String?,
    @SerializedName("his") val his: List<SpecialHis2026>?,
    @SerializedName("match") val match: Boolean?,
)

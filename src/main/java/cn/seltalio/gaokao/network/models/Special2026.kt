package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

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
    @JsonFieldName("id") val id: String?,
    @JsonFieldName("spId") val spId: String?,
    @JsonFieldName("spCode") val spCode: String?,
    @JsonFieldName("spName") val spName: String?,
    @JsonFieldName("specialType") val specialType: String?,
    @JsonFieldName("specialNum") val specialNum: Int?,
    @JsonFieldName("year") val year: Int?,
    @JsonFieldName("xkSimple") val xkSimple: String?,
    @JsonFieldName("xkSimpleNew") val xkSimpleNew: String?,
    @JsonFieldName("enrollmentNum") val enrollmentNum: String?,
    @JsonFieldName("score") val score: Int?,
    @JsonFieldName("rate") val rate: String?,
    @JsonFieldName("rateType") val rateType: String?,
    @JsonFieldName("riskGrade") val riskGrade: String?,
    @JsonFieldName("lowerScore") val lowerScore: Int?,
    @JsonFieldName("lowerRank") val lowerRank: String?,
    @JsonFieldName("limitYear") val limitYear: String?,
    @JsonFieldName("careers") val careers: List<CareerItem>?,
    @JsonFieldName("tuitionFee") val tuitionFee: String?,
    @JsonFieldName("remark") val remark: String?,
    @JsonFieldName("purity") val purity: String?,
    @JsonFieldName("enrollmentType") val enrollmentType: String?,
    @JsonFieldName("spLevel") val spLevel: String?,
    @JsonFieldName("his") val his: List<SpecialHis2026>?,
    @JsonFieldName("match") val match: Boolean?,
)

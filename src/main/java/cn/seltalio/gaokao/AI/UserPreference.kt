/*
 * Holds one user's college-application preference form as an immutable serializable data class,
 * where the defaults stand for an unfilled form or no restriction.
 */
package cn.seltalio.gaokao.AI

import kotlinx.serialization.Serializable

/**
 * Properties missing from decoded input take these defaults, and preferenceId stays null until one
 * is assigned.
 */
@Serializable
data class UserPreference(
    val preferenceId: String? = null,  // 偏好ID
    val province: String = "",  // 省份
    val subject: String = "",  // 科目
    val score: String = "",  // 高考成绩
    val batch: String = "请选择批次",  // 批次
    val regionPreference: String = "不限地域",  // 地域偏好
    val customProvinces: List<String> = emptyList(),  // 自定义省份
    val schoolAttribute: String = "不限属性",  // 学校属性
    val schoolTypes: List<String> = listOf("不限类型"),  // 学校类型
    val majorPreferences: List<String> = listOf("0"),  // 专业偏好
    val careerDirections: List<String> = listOf("0"),  // 职业方向
    val majorPreferenceNames: List<String> = emptyList(),  // 专业偏好名称
    val careerDirectionNames: List<String> = emptyList(),  // 职业方向名称
    val priorityStrategy: String = "院校优先",  // 优先策略
    val tuitionPreference: String = "不限学费"  // 学费偏好
)

/*
 * Formats a UserPreference as a multi-line message: a request line, then one labelled line per
 * preference field.
 */
package cn.seltalio.gaokao.AI

/**
 * 把保存的偏好拼成生成定制方案时发给 AI 的用户消息
 */
fun buildPreferenceMessage(preference: UserPreference): String {
    // Any custom provinces replace regionPreference. Empty major or career lists become a 不限
    // placeholder, while an empty schoolTypes list leaves its line blank.
    val region = if (preference.customProvinces.isNotEmpty()) preference.customProvinces.joinToString("、") else preference.regionPreference
    val majors = preference.majorPreferenceNames.ifEmpty { listOf("不限专业") }.joinToString("、")
    val careers = preference.careerDirectionNames.ifEmpty { listOf("不限职业") }.joinToString("、")
    return "帮我生成定制志愿方案\n" +
        "批次：${preference.batch}\n" +
        "地域偏好：$region\n" +
        "院校属性：${preference.schoolAttribute}\n" +
        "院校类型：${preference.schoolTypes.joinToString("、")}\n" +
        "专业偏好：$majors\n" +
        "职业方向：$careers\n" +
        "优先策略：${preference.priorityStrategy}\n" +
        "学费偏好：${preference.tuitionPreference}"
}

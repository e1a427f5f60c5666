package cn.seltalio.gaokao

/**
 * 招生类型信息
 * @property label 类型标签
 * @property description 类型描述
 */
data class EnrollmentTypeInfo(
    val label: String,        // 类型标签
    val description: String   // 类型描述
)

/*
 * Holds one immutable snapshot of the filter choices a user makes: score, batch, region, school,
 * major, career, priority and tuition.
 */
package cn.seltalio.gaokao.AI

/**
 * As a data class, changes come from copy(); the multi-select lists start with one default entry,
 * except custom provinces, which start empty.
 */
data class AIPreferUiState(
    val myScore: String = "",
    val selectedBatch: String = "请选择批次",
    val selectedRegion: String = "不限地域",
    val selectedCustomProvinces: List<String> = emptyList(), // 存放多选的具体高考省份
    val selectedSchoolAttr: String = "不限属性",
    val selectedSchoolTypes: List<String> = listOf("不限类型"), // 支持多选
    val selectedMajorIds: List<String> = listOf("0"), // 支持多选
    val selectedCareerIds: List<String> = listOf("0"), // 支持多选
    val selectedPriority: String = "院校优先",
    val selectedTuition: String = "不限学费"
)

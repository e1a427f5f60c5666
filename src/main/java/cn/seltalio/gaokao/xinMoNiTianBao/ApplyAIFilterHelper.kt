package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.BusinessHelpResult
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * AI 筛选结果统一应用函数
 *
 * 清除旧筛选条件 → 应用新条件 → 触发刷新。
 *
 * 特殊字段处理：
 * - selectedSchools: 学校名称列表 → toggleSchool 逐个添加
 * - selectedMajors: List<String> → join(",") 设入 selectedSpecialNames
 */
fun applyAIFilterResult(
    helpResult: BusinessHelpResult,
    viewModel: TianBaoMainNewViewModel,
    token: String,
    page: Int,
    pageSize: Int,
    sortType: Int,
    selectedSchools: List<String> = emptyList(),
    selectedMajors: List<String> = emptyList()
) {
    // 1. 清除所有旧筛选条件
    viewModel.clearAllFilters()

    // 2. 应用新筛选条件
    // 学校名：逐个 toggle 添加到 selectedSchools
    selectedSchools.forEach { viewModel.toggleSchool(it) }

    // 专业名：join 后设入 selectedSpecialNames
    if (selectedMajors.isNotEmpty()) {
        // Majors are stored as one comma-joined string, e.g. ["计算机","软件工程"] -> "计算机,软件工程"; with an
        // empty list the call is skipped and the cleared value stays.
        viewModel.setSelectedSpecialNames(selectedMajors.joinToString(","))
    }

    // 学校特点 → type
    helpResult.schoolFeature?.forEach { viewModel.toggleType(it) }
    // 地区
    helpResult.region?.forEach { viewModel.toggleProvince(it) }
    // 类型 → type
    helpResult.nature?.forEach { viewModel.toggleType(it) }
    // Nature, level, type and school feature all feed the same type filter, so a value that
    // appears in two lists is toggled twice and cancels out.
    helpResult.level?.forEach { viewModel.toggleType(it) }
    helpResult.type?.forEach { viewModel.toggleType(it) }
    // 招生类型
    helpResult.planType?.forEach { viewModel.togglePlanType(it) }
    // 排除条件 → excludeType
    helpResult.planExclude?.forEach { viewModel.toggleExcludeType(it) }
    // 特殊要求
    helpResult.requirement?.forEach { viewModel.toggleRequirement(it) }

    // 3. 触发刷新
    viewModel.applyFilters(token, page, pageSize, sortType)
}

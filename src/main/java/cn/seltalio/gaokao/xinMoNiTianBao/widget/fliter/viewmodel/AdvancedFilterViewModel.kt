/*
 * Holds the selection state of an advanced filter panel as Compose snapshot lists, so composables
 * that read them recompose when they change. Each category holds only the sentinel "不限" when
 * nothing specific is chosen. Plan, exclude and requirement toggles allow several picks: they drop
 * the sentinel on a specific pick and restore it when the list empties. Purity and tuition toggles
 * replace the list with one value. selectedCount sums the active choices, and clearAll returns
 * every category and the range to their defaults.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

class AdvancedFilterViewModel : ViewModel() {


    // 计划类型
    val planTypeOptions = listOf(
        "不限",
        "普通类",
        "专项计划",
        "中外合作",
        "定向招生",
        "少数民族",
        "校企合作",
        "师范",
        "预科",
        "新增院校"
    )

    // 计划类型，默认选中不限
    val selectedPlanTypes = mutableStateListOf("不限")

    // 排除类型
    val excludeTypeOptions = listOf(
        "不限",
        "不看专项计划",
        "不看少数民族",
        "不看中外合作",
        "不看新增院校"
    )

    // 排除类型选择，默认选中不限
    val selectedExcludeTypes = mutableStateListOf("不限")

    // 单科要求
    val requirementOptions = listOf("不限", "语种要求", "视力要求", "色弱色盲")

    // 单科要求选择，默认选中不限
    val selectedRequirements = mutableStateListOf("不限")

    // 学费
    val tuitionOptions = listOf("不限", "8,000元以内", "15,000元以内", "15,000元以上")

    // 学费选择，默认选中不限
    val selectedTuition = mutableStateListOf("不限")

    // 专项数
    var specialCountRange: ClosedFloatingPointRange<Float> = 1f..100f
        /**
         * Plain property, not snapshot state; written only by updateSpecialCountRange and
         * clearAll.
         */
        private set

    // 纯净度
    val purityOptions = listOf("不限", "高纯净", "低纯净")
    /**
     * Single choice: togglePurity always leaves exactly one entry.
     */
    val selectedPurity = mutableStateListOf("不限")

    /**
     * Adds one per specific plan, exclude or requirement entry, but at most one each for tuition,
     * range and purity. Example: plan ["专项计划","师范"], tuition ["8,000元以内"], rest default gives 2 +
     * 1 = 3.
     */
    val selectedCount: Int
        get() {
            var count = 0
            if (!selectedPlanTypes.contains("不限")) count += selectedPlanTypes.size
            if (!selectedExcludeTypes.contains("不限")) count += selectedExcludeTypes.size
            if (!selectedRequirements.contains("不限")) count += selectedRequirements.size
            if (!selectedTuition.contains("不限")) count += 1
            // Range equality compares endpoints, so any range other than 1..100 adds one.
            if (specialCountRange != 1f..100f) count += 1
            if (!selectedPurity.contains("不限")) count += 1
            return count
        }

    /**
     * Stores the caller's range as given, with no clamping.
     */
    fun updateSpecialCountRange(range: ClosedFloatingPointRange<Float>) {
        specialCountRange = range
    }


    // 排除类型的逻辑处理
    fun toggleExcludeType(type: String) {
        // Picking the sentinel discards all specific types.
        if (type == "不限") {
            selectedExcludeTypes.clear()
            selectedExcludeTypes.add("不限")
        } else {
            // 如果选择了其他值，自动取消"不限"
            selectedExcludeTypes.remove("不限")
            // The sentinel is already removed here, so it never sits beside specific types.
            if (selectedExcludeTypes.contains(type)) {
                selectedExcludeTypes.remove(type)
                // Deselecting the last type restores the sentinel, so the list is never empty:
                // ["不看专项计划"] toggled again becomes ["不限"].
                if (selectedExcludeTypes.isEmpty()) {
                    selectedExcludeTypes.add("不限")
                }
            } else {
                selectedExcludeTypes.add(type)
            }
        }
    }

    // 计划类型的逻辑处理
    fun togglePlanType(type: String) {
        // Same rules as toggleExcludeType, applied to plan types.
        if (type == "不限") {
            selectedPlanTypes.clear()
            selectedPlanTypes.add("不限")
        } else {
            // 如果选择了其他值，自动取消"不限"
            selectedPlanTypes.remove("不限")
            if (selectedPlanTypes.contains(type)) {
                selectedPlanTypes.remove(type)
                if (selectedPlanTypes.isEmpty()) {
                    selectedPlanTypes.add("不限")
                }
            } else {
                selectedPlanTypes.add(type)
            }
        }
    }

    // 纯净度
    fun togglePurity(type: String) {
        // Any value, sentinel included, replaces the selection; choosing the same value again
        // keeps it selected.
        selectedPurity.clear()
        selectedPurity.add(type)
    }

    // 单科要求
    fun toggleRequirement(type: String) {
        // Same rules as toggleExcludeType, applied to requirements.
        if (type == "不限") {
            selectedRequirements.clear()
            selectedRequirements.add("不限")
        } else {
            // 如果选择了其他值，自动取消"不限"
            selectedRequirements.remove("不限")
            if (selectedRequirements.contains(type)) {
                selectedRequirements.remove(type)
                if (selectedRequirements.isEmpty()) {
                    selectedRequirements.add("不限")
                }
            } else {
                selectedRequirements.add(type)
            }
        }
    }


    /**
     * Afterwards selectedCount is 0.
     */
    fun clearAll() {
        // 清空所有筛选条件
        selectedPlanTypes.clear()
        selectedPlanTypes.add("不限")

        selectedExcludeTypes.clear()
        selectedExcludeTypes.add("不限")

        selectedRequirements.clear()
        selectedRequirements.add("不限")

        selectedTuition.clear()
        selectedTuition.add("不限")

        specialCountRange = 1f..100f

        selectedPurity.clear()
        selectedPurity.add("不限")
    }

    // 学费
    fun toggleTuition(type: String) {
        // Single choice, as in togglePurity.
        selectedTuition.clear()
        selectedTuition.add(type)
    }
}

/*
 * Toggles a search result's job id in the selected-id list, keeping at most five ids.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.runtime.MutableState

/**
 * 处理搜索结果项选择的逻辑。
 * 切换选中状态并更新选中的 ID 列表。
 *
 * @param searchItem 被点击的搜索项
 */
private fun selectSearchItem(
    isSelected: Boolean,
    searchItem: SearchableZhiYe,
    selectedZhiYeIds: MutableState<List<Int>>
) {
    if (isSelected) {
        // For an item already selected, List minus drops the first matching id and a new list is
        // stored, so [3, 7] becomes [7] for id 3.
        setSelectedZhiYeIds(selectedZhiYeIds, (getSelectedZhiYeIds(selectedZhiYeIds) - searchItem.zhiYe.id).toList())
    } else if (getSelectedZhiYeIds(selectedZhiYeIds).size < 5) { // 限制最大选择数量为 5
        setSelectedZhiYeIds(selectedZhiYeIds, (getSelectedZhiYeIds(selectedZhiYeIds) + searchItem.zhiYe.id).toList())
    }
}

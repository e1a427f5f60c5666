/*
 * Toggles one job's id in the selected-id list. Deselecting removes the id, and selecting appends
 * it unless five ids are already held.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.zhiYe

internal fun toggleZhiYeSelection(
    zhiYe: zhiYe,
    isSelected: Boolean,
    selectedZhiYeIds: MutableState<List<Int>>
) {
    // 处理切换逻辑
    zhiYe.name
    zhiYe.id
    getSelectedZhiYeIds(selectedZhiYeIds).toString()
    if (isSelected) {
        // 取消选择
        setSelectedZhiYeIds(selectedZhiYeIds, (getSelectedZhiYeIds(selectedZhiYeIds) - zhiYe.id).toList())
        getSelectedZhiYeIds(selectedZhiYeIds).toString()
    } else {
        // 选择，最多五个
        if (getSelectedZhiYeIds(selectedZhiYeIds).size >= 5) return
        // This line runs only with at most four ids held, so [1, 2, 3, 4] plus 9 gives five ids
        // and the next selecting tap returns early.
        setSelectedZhiYeIds(selectedZhiYeIds, (getSelectedZhiYeIds(selectedZhiYeIds) + zhiYe.id).toList())
        getSelectedZhiYeIds(selectedZhiYeIds).toString()
    }
}

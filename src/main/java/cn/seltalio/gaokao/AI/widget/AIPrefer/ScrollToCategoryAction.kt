package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 处理类别选择的动作。
 * 设置用户滚动状态为 false，更新选中的类别索引，并在协程中滚动到对应位置，然后恢复用户滚动状态。
 *
 * @param index 目标类别的索引
 * @param coroutineScope 协程作用域，用于启动滚动操作
 * @param isUserScrolling 用户滚动状态的可变状态
 * @param selectedCategoryIndex 选中类别索引的可变状态
 * @param rightListState 右侧列表的滚动状态
 */
private fun scrollToCategory(
    index: Int,
    coroutineScope: CoroutineScope,
    isUserScrolling: MutableState<Boolean>,
    selectedCategoryIndex: MutableIntState,
    rightListState: LazyListState
) {
    // Must run before the scroll starts, so scroll observers ignore this programmatic movement
    // instead of reselecting a category.
    setUserScrolling(isUserScrolling, false)
    // Set at once so the highlight follows the tap without waiting for the animation.
    setSelectedCategoryIndex(selectedCategoryIndex, index)
    // The launched scroll turns user scrolling back on by itself; the caller must not reset it.
    coroutineScope.launch {
        // 滚动到项目并在之后恢复用户滚动
        scrollToIndexAndResumeUserScroll(rightListState, index, isUserScrolling)
    }
}

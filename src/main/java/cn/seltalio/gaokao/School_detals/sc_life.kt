/*
 * Keeps a three-section scrolling page and its tab row in sync, and turns horizontal swipes in an
 * image preview into image changes. observeScrollForTab maps the scroll offset to a tab index
 * using two stored section offsets, and scrollToTab animates to those same offsets, so both rely
 * on the facilities offset lying below the scholarship offset. The drag functions share one
 * dragOffset accumulator, which is cleared on start or cancel, summed on each move, then read and
 * cleared on end.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// 滚动监听逻辑
suspend fun observeScrollForTab(
    scrollState: ScrollState,
    campusFacilitiesPosition: MutableFloatState,
    scholarshipPosition: MutableFloatState,
    selectedTabIndex: MutableIntState,
) {
    // distinctUntilChanged limits writes to actual index changes, and collect keeps suspending
    // until the caller's coroutine is cancelled.
    snapshotFlow { scrollState.value }
        .map { scrollPosition ->
            when {
                // Thresholds are checked in order, so with offsets 800 and 1600, position 500
                // gives 0, 1200 gives 1 and 1600 gives 2.
                scrollPosition < campusFacilitiesPosition.floatValue -> 0
                scrollPosition < scholarshipPosition.floatValue -> 1
                else -> 2
            }
        }
        .distinctUntilChanged()
        .collect { index ->
            selectedTabIndex.intValue = index
        }
}

// 点击Tab跳转
suspend fun scrollToTab(
    index: Int,
    scrollState: ScrollState,
    campusFacilitiesPosition: MutableFloatState,
    scholarshipPosition: MutableFloatState,
) {
    when (index) {
        0 -> scrollState.animateScrollTo(0)
        // Float offsets are truncated to whole pixels, and indexes outside 0–2 do nothing.
        1 -> scrollState.animateScrollTo(campusFacilitiesPosition.floatValue.toInt())
        2 -> scrollState.animateScrollTo(scholarshipPosition.floatValue.toInt())
    }
}

// 拖动手势相关函数（供 pointerInput 调用）
fun resetDragOffset(dragOffset: MutableFloatState) {
    dragOffset.floatValue = 0f
}

/**
 * The start position is ignored, and only the accumulator is cleared.
 */
fun onDragStart(dragOffset: MutableFloatState, offset: Offset) {
    dragOffset.floatValue = 0f
}

fun onDragEnd(
    previewImageList: MutableState<List<String>>,
    dragOffset: MutableFloatState,
    previewImageIndex: MutableIntState,
    previewImageUrl: MutableState<String>
) {
    if (previewImageList.value.size > 1) {
        // A leftward drag beyond 100 pixels advances and a rightward one goes back, with bounds
        // stopping at either end; for example, -150 at index 0 of three images moves to index 1.
        if (dragOffset.floatValue < -100 && previewImageIndex.intValue < previewImageList.value.size - 1) {
            previewImageIndex.intValue = previewImageIndex.intValue + 1
            previewImageUrl.value = previewImageList.value[previewImageIndex.intValue]
        } else if (dragOffset.floatValue > 100 && previewImageIndex.intValue > 0) {
            previewImageIndex.intValue = previewImageIndex.intValue - 1
            previewImageUrl.value = previewImageList.value[previewImageIndex.intValue]
        }
    }
    // Cleared on every end so the next gesture starts from zero.
    dragOffset.floatValue = 0f
}

fun onDragChange(dragOffset: MutableFloatState, change: PointerInputChange, dragAmount: Float) {
    // Consuming moved changes keeps enclosing scrollables from also acting on the drag.
    if (change.positionChange() != Offset.Zero) change.consume()
    dragOffset.floatValue += dragAmount
}

// 拖动手势入口
suspend fun PointerInputScope.detectTabDrag(
    dragOffset: MutableFloatState,
    previewImageList: MutableState<List<String>>,
    previewImageIndex: MutableIntState,
    previewImageUrl: MutableState<String>,
) {
    detectHorizontalDragGestures(
        onDragStart = { offset -> onDragStart(dragOffset, offset) },
        onDragCancel = { resetDragOffset(dragOffset) },
        onDragEnd = { onDragEnd(previewImageList, dragOffset, previewImageIndex, previewImageUrl) },
        onHorizontalDrag = { change, dragAmount ->
            onDragChange(
                dragOffset,
                change,
                dragAmount
            )
        }
    )
}

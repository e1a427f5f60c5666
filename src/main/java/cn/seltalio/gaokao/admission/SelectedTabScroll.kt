/*
 * Keeps the selected tab in step with the scroll position by watching it through a snapshot flow.
 */
package cn.seltalio.gaokao.admission

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Collecting suspends until cancelled, so the caller runs this in its own coroutine; a ZSZY offset
 * of zero or less always gives tab 0, and only changes are written.
 */
suspend fun selectedTabScroll(scrollState: ScrollState, ZSZY: Ref.ObjectRef<FloatState>, selectedTabIndex: MutableIntState) {
    // 滚动位置到达 ZSZY 的偏移后选中第二个标签，否则选中第一个
    snapshotFlow { scrollState.value }
        .map { scrollValue -> if (ZSZY.element.value > 0f && scrollValue >= ZSZY.element.value) 1 else 0 }
        .distinctUntilChanged()
        .collect { selectedTabIndex.intValue = it }
}

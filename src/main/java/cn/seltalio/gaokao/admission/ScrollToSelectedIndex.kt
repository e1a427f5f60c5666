/*
 * Animates scrolling to the top for index 0 or to the offset held in ZSZY for index 1; any other
 * index does nothing.
 */
package cn.seltalio.gaokao.admission

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.FloatState
import kotlin.jvm.internal.Ref

suspend fun scrollToSelectedIndex(index: Int, scrollState: ScrollState, ZSZY: Ref.ObjectRef<FloatState>) {
    when (index) {
        0 -> scrollState.animateScrollTo(value = 0)
        1 -> scrollState.animateScrollTo(value = ZSZY.element.value.toInt())
    }
}

/*
 * Adapts each rotary scroll event into one call on the node's current pager state. Before that
 * call it records the chosen axis on the node's scroller.
 */
package app.pager.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards one rotary event to the node's handler, using the vertical axis
 * unless it carries no movement.
 */
internal class ApplyFlingSuspend(
    private val owner: PagerModifierNode,
    private val flow: CoroutineScope,
) : suspend (RotaryScrollEvent) -> Unit {
    override suspend fun invoke(event: RotaryScrollEvent) {
        val vertical = event.verticalScrollPixels
        // If the vertical reading is zero, the horizontal value is used even when it is also zero.
        // For example, vertical 0f and horizontal 12f gives Horizontal to 12f.
        val pair = if (vertical == 0f) {
            Orientation.Horizontal to event.horizontalScrollPixels
        } else {
            Orientation.Vertical to vertical
        }
        val orientation = pair.component1()
        val delta = pair.component2()
        owner.scroller.orientation = orientation
        val handler = owner.pagerState
        handler.handleScrollEvent(flow, event.uptimeMillis, delta * 1f, event.inputDeviceId)
    }
}

package cn.seltalio.gaokao.AI

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

// Marks the user as having interacted on the first press seen.
suspend fun AwaitPointerEventScope.trackUserInteraction(userInteracted: MutableState<Boolean>) {
    while (true) {
        val event = awaitPointerEvent()
        // The loop never exits by itself; it ends only when the pointer input scope is cancelled.
        // Presses after the first leave the state unchanged.
        if (event.type == PointerEventType.Press && !userInteracted.value) {
            userInteracted.value = true
        }
    }
}

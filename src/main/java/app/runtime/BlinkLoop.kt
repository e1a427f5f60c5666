package app.runtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Blink loop. Cancels and waits for the previous [delay] job, then shows the cursor.
 * If [host] does not animate, the cursor stays shown until cancelled; otherwise it toggles every 500 ms.
 *
 * @param delay Previous job to cancel and join before starting, or null.
 * @param host Holder of the alpha state and of the animate flag. The alpha is reset to 0 when the loop ends.
 */
suspend fun blinkLoop(
    delay: Job?,
    host: EventDispatcher
) {
    // The earlier job must be fully finished before this loop writes alpha, or both loops could
    // toggle the same state at once.
    delay?.cancelAndJoin()
    try {
        host.alpha.i(1f)
        if (!host.animate) awaitCancellation()
        delay(500L)
        while (true) {
            host.alpha.i(0f)
            delay(500L)
            host.alpha.i(1f)
            delay(500L)
        }
    } finally {
        // Runs on cancellation too, so the cursor is always left hidden.
        host.alpha.i(0f)
    }
}

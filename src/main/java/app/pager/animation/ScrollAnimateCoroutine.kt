/*
 * Wraps ScrollAnimateBlock in a coroutine that runs it through the holder's scrollable state at
 * default mutate priority.
 */
package app.pager.animation

import coroutines.CoroutineScope
import foundation.MutatePriority

internal fun ScrollAnimateCoroutine(
    holder: ScrollHolder,
    delta: Float,
    scroller: Scroller
): suspend CoroutineScope.() -> Unit = {
    holder.scrollableState.scroll(
        MutatePriority.Default,
        ScrollAnimateBlock(holder, delta, scroller)
    )
}

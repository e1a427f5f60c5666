/*
 * Reads the channel as a flow and wraps it in a conflated re-emitting flow. Each surviving value
 * goes to a DragCollector built from the reverse flag and callback, until the channel closes or
 * the scope is cancelled.
 */
package app.pager.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class ObserveDragSuspend(
    private val state: Channel<Any?>,
    private val reverse: Boolean,
    private val callback: DragObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = state.receiveAsFlow()
        flow<Any?>(CollectFlowSuspend(events)).collect(DragCollector(reverse, callback))
    }
}

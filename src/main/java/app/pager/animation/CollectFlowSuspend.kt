/*
 * Re-emits the wrapped flow into the given collector through a conflated buffer. A slow collector
 * then sees only the latest value, and earlier values are dropped.
 */
package app.pager.animation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

internal class CollectFlowSuspend(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.buffer(Channel.CONFLATED).collect { value -> collector.emit(value) }
    }
}

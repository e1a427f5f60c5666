/*
 * Collects the node's event flow with collectLatest. A newer event cancels a handler still
 * suspended, for example one waiting in PagerAnimator's snap delay.
 */
package app.pager.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CollectDragSuspend(private val owner: PagerModifierNode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.collectLatest(ApplyFlingSuspend(owner, scope))
    }
}

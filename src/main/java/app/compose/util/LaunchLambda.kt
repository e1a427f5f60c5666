/*
 * Suspends until collection of the owner's inputs ends, passing each input to block together with
 * the owner's scope.
 */
package app.compose.util

class LaunchLambda(
    val block: suspend (HolderScope, HolderInput) -> Unit,
    val owner: StateHolder
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCollecting(StateHolderLambda(owner, 3), FlowCollectLambda(block, owner))
    }
}

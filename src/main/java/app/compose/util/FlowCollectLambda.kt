/*
 * Adapts a two-argument block into a one-argument one, reading the owner's scope fresh on each
 * call.
 */
package app.compose.util

class FlowCollectLambda(
    val block: suspend (HolderScope, HolderInput) -> Unit,
    val owner: StateHolder
) : suspend (HolderInput) -> Unit {
    override suspend fun invoke(value: HolderInput) {
        block.invoke(owner.scope, value)
    }
}

/*
 * Unpacks a pair into an input and an extra value, and forwards both to block along with the
 * owner's scope.
 */
package app.compose.util

class PairLambda(
    val block: suspend (HolderScope, HolderInput, Any?) -> Unit,
    val owner: StateHolder
) : suspend (Pair<*, *>) -> Unit {
    override suspend fun invoke(pair: Pair<*, *>) {
        // A first element that is not a HolderInput fails here with a ClassCastException.
        val input = pair.first as HolderInput
        val extra: Any? = pair.second
        block.invoke(owner.scope, input, extra)
    }
}

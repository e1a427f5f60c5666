/*
 * A composable lambda, called with the composer and a changed int, that emits one layout node. The
 * node's modifier reads the state's current value through a ValueProperty, and the wrapped content
 * is composed inside the node.
 */
package app.compose.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import B.B0_2

import b0.H1_2
import b0.u2_2

class ContainerContent(
    val state: e0.b0_2,
    val config: u2_2,
    val handler: B0_2,
    val content: (Composer, Int) -> Unit
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Only the pattern 2 (unchanged and not forced) allows skipping; any other value of the
        // low two bits runs the body.
        val shouldRun = (changed and 3) != 2
        if (composer.shouldExecute(shouldRun, changed and 1)) {
            val title = Q0.z_2.l(Modifier, "Container")
            // The property reads state.value on each get, so the label follows later changes
            // without this object being rebuilt.
            val labelAdapter = ValueProperty(state, e0.b0_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val configVal = ContainerStyles.containerStyle(config)
            H1_2.a
            val drawn = w0.g_2.f(title, J.k(labelAdapter, handler, configVal, 9))
            val measurePolicy = B.n_2.d(s0.c_2.a, true)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val restartState = composer.currentCompositionLocalMap
            val materialized = s0.a_2.c(composer, drawn)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(S0.g_2.b)
            } else {
                composer.useNode()
            }
            e0.s_2.J(S0.g_2.f, composer, measurePolicy)
            e0.s_2.J(S0.g_2.e, composer, restartState)
            val setHash = S0.g_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                A0.s_2.w(keyHash, composer, keyHash, setHash)
            }
            e0.s_2.J(S0.g_2.d, composer, materialized)
            A0.s_2.v(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * A composable lambda over a modifier that emits one layout node. The modifier is extended with a
 * transform remembered per density value, and inside the node ContainerStyles.provideContentStyle
 * composes content with the given color and text style.
 */
package app.compose.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import e0.d1_2

class LabeledContent(
    density: t.v0_2,
    val color: Long,
    val textStyle: d1.Q_2,
    val content: (Composer, Int) -> Unit
) : Function3<Any?, Any?, Any?, Any> {
    val density: d1_2 = density

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // The modifier is compared only when its slot is zero; the result is 4 for changed and 2
        // for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(modifier)) 4 else 2
        }
        val shouldRun = (changed and 0x13) != 18

        if (composer.shouldExecute(shouldRun, changed and 1)) {
            val state = density
            val stateChanged = composer.changed(state)
            var transform = composer.rememberedValue()
            // The transform is rebuilt whenever density compares unequal; otherwise the remembered
            // one is reused.
            if (stateChanged || transform == Composer.Empty) {
                transform = b0.P_2(state, 1)
                composer.updateRememberedValue(transform)
            }
            val modified = z0.z_2.u(modifier, transform as Function1<*, *>)
            val measurePolicy = B.n_2.d(s0.c_2.a, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val restartState = composer.currentCompositionLocalMap
            val materialized = s0.a_2.c(composer, modified)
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
            // Passing 0 leaves every slot uncertain, so the callee compares each argument itself.
            ContainerStyles.provideContentStyle(color, textStyle, content, composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Per-frame animation callback that converts the animation's absolute value into a delta for
 * Scroller.dragBy, with the previous value kept in a shared FloatRef. The constructor used sets
 * the kind: putting the controller first gives kind 1, which also cancels the animation once the
 * controller's stopRequested flag is set; otherwise both kinds apply the same drag.
 */
package app.pager.animation

import animation.AnimationScope
import gestures.ScrollScope
import kotlin.jvm.internal.Ref.FloatRef

internal class ScrollUpdateLambda : (Any?) -> Unit {
    private val kind: Int
    private val controller: ScrollController
    private val lastValue: FloatRef
    private val scroller: Scroller
    private val scope: ScrollScope

    constructor(lastValue: FloatRef, scroller: Scroller, scope: ScrollScope, controller: ScrollController) {
        kind = 0
        this.lastValue = lastValue
        this.scroller = scroller
        this.scope = scope
        this.controller = controller
    }

    constructor(controller: ScrollController, lastValue: FloatRef, scroller: Scroller, scope: ScrollScope) {
        kind = 1
        this.controller = controller
        this.lastValue = lastValue
        this.scroller = scroller
        this.scope = scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        val state = p0 as AnimationScope<Float, *>
        if (kind != 0) {
            // The stop check comes before this frame's drag, so the frame that sees the flag still
            // applies its delta.
            if (controller.stopRequested) {
                state.cancelAnimation()
            }
            // e.g. lastValue 0 and value -30 drags by -30, then stores -30 so the next frame
            // measures from there.
            val delta = state.value - lastValue.element
            scroller.dragBy(scope, delta, controller.scrollableState)
            lastValue.element = state.value
        } else {
            val delta = state.value - lastValue.element
            scroller.dragBy(scope, delta, controller.scrollableState)
            lastValue.element = state.value
        }
    }
}

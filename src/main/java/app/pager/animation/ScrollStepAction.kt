/*
 * One callable class serves four animation callbacks, chosen by the kind set in its constructor:
 * the general constructor accepts any kind, while the FloatRef and ContentNode constructors fix
 * kinds 3 and 2. Each invoke casts the stored objects and the argument back to the types its
 * branch expects, so a kind built with the wrong arguments fails with ClassCastException only when
 * invoked. Kinds 0 and 3 turn per-frame animation values into scroll deltas, kind 1 registers a
 * list interval, and kind 2 applies one scroll step and cancels a job when the step is not fully
 * consumed.
 */
package app.pager.animation

import animation.AnimationScope
import coroutines.Job
import gestures.ContentNode
import gestures.DefaultFlingBehavior
import gestures.LogicScrollScope
import gestures.ScrollAnimation
import gestures.ScrollScope
import items.ItemBlock
import items.ItemContent
import items.ItemsSpec
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import list.IndexedItem
import list.ListScope
import runtime.ComposableLambda

internal class ScrollStepAction : (Any?) -> Unit {
    private val kind: Int
    private val holder: Any?
    private val controller: Any?
    private val wrapper: Any?

    constructor(holder: Any?, controller: Any?, wrapper: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.controller = controller
        this.wrapper = wrapper
    }

    constructor(
        holder: FloatRef,
        wrapper: ScrollScope,
        controller: FloatRef,
        flingBehavior: DefaultFlingBehavior
    ) {
        kind = 3
        this.holder = holder
        this.wrapper = wrapper
        this.controller = controller
    }

    constructor(
        holder: ContentNode,
        animation: ScrollAnimation,
        controller: Job,
        wrapper: LogicScrollScope
    ) {
        kind = 2
        this.holder = holder
        this.controller = controller
        this.wrapper = wrapper
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 turns the animation's absolute value into a per-frame delta against
            // previousValue; e.g. previousValue 10 and value 25 drags by 15, then stores 25 for
            // the next frame.
            0 -> {
                val scrollHolder = holder as ScrollHolder
                val scroller = controller as Scroller
                val scope = wrapper as ScrollScope
                val animation = p1 as AnimationScope<Float, *>
                scroller.dragBy(scope, animation.value - scrollHolder.previousValue, scrollHolder.scrollableState)
                scrollHolder.previousValue = animation.value
                // isAnimating stays true until the value reaches the target exactly.
                scrollHolder.isAnimating = animation.value != animation.targetValue
            }
            1 -> {
                val spec = holder as ItemsSpec
                val content = controller as ItemContent
                val lambda = wrapper as ComposableLambda
                val scope = p1 as ListScope
                // an infinite list reports a fixed large item count
                val count = if (!spec.isInfinite) {
                    spec.items.size()
                } else {
                    100000000
                }
                val block = ComposableLambda(1821373712, ItemBlock(content, lambda, spec), true)
                // The start index is read before it is advanced, so the item content captures
                // where this interval begins.
                val start = scope.startIndex
                scope.intervals.addInterval(
                    count,
                    content = ComposableLambda(2018571940, IndexedItem(start, scope, block), true)
                )
                // Successive calls lay intervals end to end; e.g. startIndex 0 with 5 items covers
                // indices 0 to 4 and leaves startIndex at 5.
                scope.startIndex += count
            }
            2 -> {
                val node = holder as ContentNode
                val job = controller as Job
                val scope = wrapper as LogicScrollScope
                val delta = p1 as Float
                // sign is -1 unless the direction is reversed; delta is multiplied by it before
                // becoming an offset, and the consumed amount is multiplied back by the same sign,
                // so consumed is in delta's units.
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val adjusted = sign * delta
                val logic = node.scrollingLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(adjusted))
                val scopeLogic = scope.logic
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(scopeLogic.performScroll(scopeLogic.nestedScope, offset, 1))
                ) * sign
                // Any shortfall cancels the job; e.g. delta 10 with only 6 consumed cancels it,
                // while consuming all 10 lets the animation continue.
                if (abs(consumed) < abs(delta)) {
                    val cancellation = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
            }
            else -> {
                // Kind 3 keeps the last value and current velocity in refs shared with the caller,
                // so they can be read after the animation stops.
                val lastValue = holder as FloatRef
                val scope = wrapper as ScrollScope
                val velocityLeft = controller as FloatRef
                val animation = p1 as AnimationScope<Float, *>
                val delta = animation.value - lastValue.element
                val consumed = scope.scrollBy(delta)
                lastValue.element = animation.value
                velocityLeft.element = animation.velocity
                // More than 0.5 of unconsumed delta stops the animation; e.g. delta 8 with 7
                // consumed cancels it, while 7.6 consumed does not.
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancelAnimation()
                }
            }
        }
    }
}

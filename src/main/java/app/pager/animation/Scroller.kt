/*
 * Routes scroll and fling amounts along one axis, chosen by orientation, through an optional
 * overscroll effect and an optional nested fling dispatcher. dragBy and performFling go through
 * the overscroll effect only when it exists and the scrollable state can move in at least one
 * direction; otherwise they call dispatchScroll or flingWithNested directly. Nested handling runs
 * in a fixed order: parents pre-consume first, the scope or fling behavior takes what remains,
 * then the rest is offered to parents after. Signs are negated on the way into the scope and back
 * on the way out.
 */
package app.pager.animation

import foundation.OverscrollEffect
import geometry.Offset
import gestures.FlingBehavior
import gestures.Orientation
import gestures.ScrollScope
import gestures.ScrollableState
import kotlin.jvm.internal.Ref.LongRef
import nestedscroll.NestedFlingDispatcher
import nestedscroll.NestedScrollNode
import node.findParent
import units.Velocity

internal class Scroller(
    val scrollState: OverscrollEffect?,
    val dispatcher: NestedFlingDispatcher?
) {
    /**
     * Any orientation other than Horizontal reads and writes the y component.
     */
    var orientation = Orientation.Vertical

    suspend fun performFling(
        scope: ScrollScope,
        velocity: Float,
        scrollScope: FlingBehavior?,
        tag: ScrollableState
    ): Float {
        // The result travels through this ref because in the overscroll path the fling runs inside
        // FlingCoroutine's callback.
        val totalRef = LongRef()
        totalRef.element = 0L
        val state = scrollState
        if (state != null && (tag.canScrollForward || tag.canScrollBackward)) {
            val reversed = -velocity
            val offset = if (orientation == Orientation.Horizontal) {
                Velocity(reversed, 0f)
            } else {
                Velocity(0f, reversed)
            }
            state.applyToFling(offset, FlingCoroutine(totalRef, this, scope, scrollScope))
        } else {
            val reversed = -velocity
            val offset = if (orientation == Orientation.Horizontal) {
                Velocity(reversed, 0f)
            } else {
                Velocity(0f, reversed)
            }
            totalRef.element = flingWithNested(scope, offset, dispatcher, scrollScope).packedValue
        }

        val total = Velocity(totalRef.element)
        val result = if (orientation == Orientation.Horizontal) {
            total.x
        } else {
            total.y
        }
        // The axis component returned by the fling is negated back into the caller's sign
        // convention.
        return -result
    }

    suspend fun flingWithNested(
        scope: ScrollScope,
        velocity: Velocity,
        dispatcher: NestedFlingDispatcher?,
        scrollScope: FlingBehavior?
    ): Velocity {
        // Without a dispatcher, nothing is pre- or post-consumed.
        val preConsumed = if (dispatcher == null) {
            Velocity(0L)
        } else {
            dispatcher.dispatchPreFling(velocity)
        }
        val available = velocity - preConsumed
        // The fling behavior receives the negated axis component and its result is negated back;
        // without a behavior the negated axis component itself is used.
        val left = if (scrollScope == null) {
            -(if (orientation == Orientation.Horizontal) available.x else available.y)
        } else {
            -scrollScope.performFling(
                scope,
                -(if (orientation == Orientation.Horizontal) available.x else available.y)
            )
        }
        val leftVelocity = if (orientation == Orientation.Horizontal) {
            Velocity(left, 0f)
        } else {
            Velocity(0f, left)
        }
        val postConsumed = if (dispatcher == null) {
            Velocity(0L)
        } else {
            dispatcher.dispatchPostFling(available - leftVelocity, leftVelocity)
        }
        return velocity - (leftVelocity - postConsumed)
    }

    fun dispatchScroll(
        scope: ScrollScope,
        velocity: Offset,
        dispatcher: NestedFlingDispatcher?
    ): Offset {
        if (dispatcher != null) {
            val node = dispatcher.node
            var parent: NestedScrollNode? = null
            // A parent is looked up only for an attached node; otherwise nothing is pre-consumed.
            if (node != null && node.isAttached) {
                parent = findParent(node) as NestedScrollNode?
            }
            val preConsumed = if (parent != null) {
                parent.preScroll(1, velocity)
            } else {
                Offset(0L)
            }
            val available = velocity - preConsumed
            val consumed = toOffset(
                -scope.scrollBy(-(if (orientation == Orientation.Horizontal) available.x else available.y))
            )
            val postConsumed = dispatcher.dispatchPostScroll(consumed, available - consumed, 1)
            // e.g. vertical velocity (0,20): the parent pre-consumes (0,5), the scope takes 12 of
            // the remaining 15, and the parent's post-scroll result is added, so the sum reports
            // everything used.
            return preConsumed + consumed + postConsumed
        }
        // Without a dispatcher, only the scope's own consumption is reported.
        return toOffset(-scope.scrollBy(-(if (orientation == Orientation.Horizontal) velocity.x else velocity.y)))
    }

    fun dragBy(flags: ScrollScope, destination: Float, tag: ScrollableState) {
        val state = scrollState
        if (state != null && (tag.canScrollForward || tag.canScrollBackward)) {
            // The effect gets the negated delta and calls back into dispatchScroll with the part
            // it leaves for scrolling.
            state.applyToScroll(-toOffset(destination), 1) { dispatchScroll(flags, it, dispatcher) }
            return
        }
        dispatchScroll(flags, -toOffset(destination), dispatcher)
    }

    fun toOffset(value: Float): Offset {
        return if (orientation == Orientation.Horizontal) {
            Offset(value, 0f)
        } else {
            Offset(0f, value)
        }
    }
}

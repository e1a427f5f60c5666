/*
 * Builds the fling callback handed to an overscroll effect: it runs a nested fling for the given
 * velocity and also stores the packed result in the shared LongRef.
 */
package app.pager.animation

import gestures.FlingBehavior
import gestures.ScrollScope
import kotlin.jvm.internal.Ref.LongRef
import units.Velocity

internal fun FlingCoroutine(
    resultRef: LongRef,
    scroller: Scroller,
    velocity: ScrollScope,
    totalRef: FlingBehavior?
): suspend (Velocity) -> Velocity = { velocityValue ->
    resultRef.element = scroller.flingWithNested(velocity, velocityValue, scroller.dispatcher, totalRef).packedValue
    Velocity(resultRef.element)
}

/*
 * Builds the callbacks that a drag-gesture loop needs from one TextSelectionManager and runs that
 * loop through forEachGesture. From the manager it creates a state lambda, two callbacks
 * distinguished by index 0 and 1, and a selection lambda. The state lambda and the first callback
 * are wrapped in adapters before being passed on, while the second callback is passed as is. A
 * fresh w_2 instance and a SupportLambda of kind 5 are also handed to DragGestureLoop.
 */
package app.textfield

import coroutines.CoroutineScope
import gestures.DragGestureLoop
import gestures.GestureConstants
import gestures.forEachGesture
import kotlin.jvm.internal.w_2
import pointer.PointerInputScope
import selection.SelectionLambda
import support.SupportLambda
import ui.CallbackAdapter

class TextFieldLayoutCoroutine(
    private val scope: PointerInputScope,
    private val stateHolder: TextSelectionManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = stateHolder
        val stateLambda = SelectionStateLambda(state, 0)
        val primaryCallback = SelectionStateCallback(state, 0)
        val secondaryCallback = SelectionStateCallback(state, 1)
        val selectionLambda = SelectionLambda(3, state)
        val threshold = GestureConstants.threshold
        val wrappedStateLambda = TextFieldLambda(11, stateLambda)
        val wrappedPrimaryCallback = CallbackAdapter(6, primaryCallback)
        val supportLambda = SupportLambda(5)
        val ref = w_2()
        forEachGesture(
            scope,
            DragGestureLoop(
                supportLambda,
                ref,
                null,
                wrappedStateLambda,
                selectionLambda,
                secondaryCallback,
                wrappedPrimaryCallback,
                null
            )
        )
    }
}

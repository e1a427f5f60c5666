/*
 * A suspend function object that, when invoked, runs forEachGesture over the pointer input scope
 * with a TapGestureBlock bound to the selection manager.
 */
package app.textfield

import coroutines.CoroutineScope
import gestures.forEachGesture
import pointer.PointerInputScope

class TextFieldCoroutine(
    private val scope: PointerInputScope,
    private val stateHolder: TextSelectionManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        forEachGesture(scope, TapGestureBlock(stateHolder, null))
    }

}

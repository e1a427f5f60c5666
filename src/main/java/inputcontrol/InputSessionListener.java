/*
 * Declares the callbacks a text input session must provide: starting and finishing input, hiding
 * the keyboard, updating and reporting selection, performing a gesture, resetting and dismissing.
 * It holds no state and fixes no order of calls.
 */
package inputcontrol;

import editing.ActionCallback;
import editing.ClassificationLauncher;
import editing.InputConnectionState;

import geometry.Region;

import inputcontrol.TextLayout;

public interface InputSessionListener {
    void startInput(EditorValue patch, ImeConfig handler, ClassificationLauncher ref, ActionCallback callback);
    void finishInput();
    void hideKeyboard();
    void updateSelection(EditorValue onContextMenuState, EditorValue glyphGlow);
    void reset();
    void onSelectionChanged(Region selection);
    void performGesture(EditorValue gestureCallback, PositionMapping editorValueState, TextLayout onEditorAction, InputConnectionState inputConnection, Region selectionRange, Region composingRegion);
    void dismiss();
}

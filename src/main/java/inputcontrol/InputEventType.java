/*
 * Four input lifecycle events; ENTRIES is built once from values(), and getEntries returns that
 * same object every time.
 */
package inputcontrol;

import enums.EntryList;
import icons.IconLibrary;

public enum InputEventType {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard;

    private static final EntryList ENTRIES = IconLibrary.entriesOf(values());

    public static EntryList getEntries() {
        return ENTRIES;
    }
}

/*
 * Turns an IME action code into behaviour. A handler configured in keyboardActions takes priority;
 * otherwise codes 6 and 5 move focus, code 7 hides the keyboard, and all other codes report false.
 * keyboardActions must be set before this is called with codes 2 to 7, and focusManager before
 * codes 5 or 6.
 */
package app.textfield

import app.core.DefaultKeyboardController
import app.core.KeyboardController
import focus.FocusManager
import focus.FocusOwnerManager

class KeyboardActionHandler(val keyboardController: KeyboardController?) : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: FocusManager

    /**
     * Returns true only when something was done. For example, code 3 with onSearch unset matches
     * no branch in the second when and returns false. Codes 0 and 1 always return false, and any
     * code outside 0 to 7 throws IllegalStateException.
     */
    fun performImeAction(imeAction: Int): Boolean {
        // Only action code 3 carries a configured action; the other reads still fail when the actions were never set.
        val action = when (imeAction) {
            7, 2, 6, 5 -> {
                keyboardActions
                null
            }

            3 -> keyboardActions.onSearch
            4 -> {
                keyboardActions
                null
            }

            1, 0 -> null
            else -> error("invalid ImeAction")
        }
        if (action != null) {
            // The handler receives this object as its KeyboardActionScope.
            action(this)
            return true
        }

        when (imeAction) {
            6 -> {
                (focusManager as FocusOwnerManager).moveFocus(1, true)
                return true
            }

            5 -> {
                (focusManager as FocusOwnerManager).moveFocus(2, true)
                return true
            }

            // Without a keyboard controller, code 7 falls through to false. When a controller is
            // present, it must be a DefaultKeyboardController for the cast to succeed.
            7 -> if (keyboardController != null) {
                (keyboardController as DefaultKeyboardController).hide()
                return true
            }
        }

        return false
    }
}

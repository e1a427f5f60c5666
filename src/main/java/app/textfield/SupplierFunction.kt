/*
 * Reports whether a TextLayoutState's text matches the input text of its latest layout result.
 * Kinds 0 and 1 return false for a null receiver and otherwise delegate to a kind-2 instance,
 * which requires a non-null receiver.
 */
package app.textfield

import text.LayoutResult

class SupplierFunction(
    private val receiver: TextLayoutState?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0, 1 -> {
                receiver != null && (SupplierFunction(receiver, 2)() as Boolean)
            }

            else -> {
                val state = receiver!!
                val text = state.text
                val layoutText = (state.layoutResult.value as LayoutResult?)?.input?.text
                // A missing layout result yields null, so this is false unless state.text is also
                // null.
                text == layoutText

            }
        }
    }
}

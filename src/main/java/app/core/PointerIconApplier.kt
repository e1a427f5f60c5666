/*
 * Sets the view's pointer icon to the system icon of type hovered.b for an M0.a_2, else the arrow,
 * assigning only when it differs.
 */
package app.core

object PointerIconApplier {
    fun applyPointerIcon(view: android.view.View, hovered: M0.v_2?) {
        val ctx = view.context
        val pointerIcon: android.view.PointerIcon = if (hovered is M0.a_2) {
            android.view.PointerIcon.getSystemIcon(ctx, hovered.b)
        } else {
            android.view.PointerIcon.getSystemIcon(
                ctx,
                android.view.PointerIcon.TYPE_ARROW
            )
        }
        if (view.pointerIcon != pointerIcon) {
            view.pointerIcon = pointerIcon
        }
    }
}

/*
 * Measures its child with constraints derived through Constraints.limit, whose fourth bound is
 * given as Int.MAX_VALUE, then reports the child's width and a height capped at the incoming
 * maximum. Placement is delegated to VerticalScrollPlacement, which receives this modifier, the
 * placeable, that height and 0.
 */
package app.textfield

import inputcontrol.TransformedText
import layout.LayoutModifier
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import units.Constraints

data class VerticalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> Any?
) : LayoutModifier {
    override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(Constraints.limit(constraints, 0, 0, 0, Int.MAX_VALUE, 7))

        // The child may be taller than allowed. For example, a child 900 units tall under a
        // maximum of 600 reports 600, while the full placeable is still passed on for placement.
        val height = minOf(placeable.height, Constraints.maxHeight(constraints))
        val width = placeable.width

        return measureScope.layout(width, height, emptyMap(), VerticalScrollPlacement(this, placeable, height, 0))
    }
}

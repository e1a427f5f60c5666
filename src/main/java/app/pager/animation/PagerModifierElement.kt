/*
 * Compose modifier element that creates and updates a PagerModifierNode from a scroll holder and
 * an optional horizontal value. On update it also hands the node's scroller to the holder, whose
 * orientation ApplyFlingSuspend later sets. Equality and hashing both use these two fields.
 */
package app.pager.animation

import androidx.compose.ui.node.ModifierNodeElement
import v.t_2

internal class PagerModifierElement(
    val pagerState: ScrollHolder,
    val horizontal: t_2?,
) : ModifierNodeElement<PagerModifierNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        val element = other as PagerModifierElement
        return pagerState == element.pagerState && horizontal == element.horizontal
    }

    override fun create(): PagerModifierNode = PagerModifierNode(pagerState, horizontal)

    override fun update(node: PagerModifierNode) {
        val handler = pagerState
        node.pagerState = handler
        node.horizontal = horizontal
        (handler as? ScrollHolder)?.scroller = node.scroller
    }

    override fun hashCode(): Int {
        var result = pagerState.hashCode()
        result = 31 * result + (horizontal?.hashCode() ?: 0)
        // Adding a constant false changes no comparison: equal elements still get equal hashes.
        result = 31 * result + false.hashCode()
        return result
    }
}

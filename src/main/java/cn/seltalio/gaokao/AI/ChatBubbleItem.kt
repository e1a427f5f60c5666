/*
 * Renders the chat message at the given index of the list through ChatBubble, as the body of one
 * lazy-list item.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.models.AIChatMessage

@Composable
private fun LazyItemScope.chatBubbleItem(
    items: List<AIChatMessage>,
    index: Int
) {
    // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
    val message = items[index]
    ChatBubble(message)
}

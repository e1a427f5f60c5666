/*
 * Marks that the user has scrolled once the first visible item is past the top of the list.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ChatContentScrollCollector(
    private val userHasScrolled: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Index 0 leaves the flag unchanged; nothing in this class sets it back to false.
        if (value > 0) {
            userHasScrolled.value = true
        }
    }
}

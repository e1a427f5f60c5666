/*
 * Copies each emitted scroll-in-progress value straight into the shared isUserScrolling state.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class MarqueeScrollingCollector(
    private val isUserScrolling: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        isUserScrolling.value = value
    }
}

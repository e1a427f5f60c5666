/*
 * Invoking writes hotItem.id into the shared expandedId state, so the list entry whose id equals
 * that value shows its sublist.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.runtime.MutableState

import cn.seltalio.gaokao.network.models.HotSpecialResponse

// 展开指定的热门专业
internal class HotSpecialExpandAction(
    private val hotItem: HotSpecialResponse,
    private val expandedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        expandedId.value = hotItem.id
    }
}

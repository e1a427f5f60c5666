/*
 * Draws one quick action button per index, passing the label at that index together with the
 * shared repository, vipType and callbacks.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
class QuickActionButtonsItemContent(
    private val items: List<String>,
    private val preferenceRepository: PreferenceRepository,
    private val vipType: Int?,
    private val onVipClick: () -> Unit,
    private val onButtonClick: (String, String, String) -> Unit
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every row receives the same vipType and callbacks; only the text varies by index.
        val item = items[index]
        QuickActionButton(
            text = item,
            preferenceRepository = preferenceRepository,
            vipType = vipType,
            onVipClick = onVipClick,
            onClick = onButtonClick,
        )
    }
}

/*
 * Renders one row of a lazy list of hotspot news by taking the item at index from items, drawing
 * it with HotspotNewsItem and adding a thin divider below every row except the last. It follows
 * the Compose item-content signature by hand, so it builds a dirty bitmask from the caller's
 * change bits and can skip the row. The divider check reads hotspotList's current size rather than
 * items, so both must have the same length for only the last row to lose its divider.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.HomePage.widget.news.HotspotNewsItem
import cn.seltalio.gaokao.network.models.records

class HotspotItemsContent(
    private val items: List<records>,
    private val navController: NavHostController,
    private val hotspotList: State<List<records>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the caller left scope's change bits unset, ask the composer and record 0x4 when it
        // changed or 0x2 when it did not; index gets the same treatment with 0x20 and 0x10.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The body runs unless the masked bits equal 0x92 and the composer agrees to skip;
        // otherwise skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            val information = items[index]
            composer.startReplaceGroup(-2076028191)
            HotspotNewsItem(
                index = index,
                information = information,
                navController = navController,
                composer,
                (dirty and 0x7e) shr 3 and 0xe
            )
            // 在每个新闻项之间添加分界线（最后一项除外）
            if (index < hotspotList.value.size - 1) {
                composer.startReplaceGroup(-2075731243)
                val dividerColor = Color(0xFFEEEEEE)
                // 使用水平分割线和适当的边距
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = dividerColor,
                    composer, 0x1b6, 0x0
                )
            } else {
                // An empty replace group still opens here so the endReplaceGroup below stays
                // balanced in both branches.
                composer.startReplaceGroup(-2117887740)
            }
            composer.endReplaceGroup()
            // Closes the outer group opened before HotspotNewsItem.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Draws one row of a list of records and triggers paging. It takes the record at the given index
 * from items and calls onLoadMore when the row three from the end of dataList appears. It then
 * shows a ZhiYuanBiaoCard with each action callback bound to that record.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.models.AspirationList2026Response

// Renders one list card and asks for the next page when nearing the end of the list
class ZhiYuanBiaoItemContent(
    private val items: List<AspirationList2026Response>,
    private val dataList: List<AspirationList2026Response>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val userVipType: Int?,
    private val onDetailClick: (AspirationList2026Response) -> Unit,
    private val onDeleteClick: (AspirationList2026Response) -> Unit,
    private val onDiagnoseClick: (AspirationList2026Response) -> Unit,
    private val onExportClick: (AspirationList2026Response) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must pass only indices within the list
        // it built the rows from.
        val item = items[index]
        // The load check counts against dataList, not items: with 20 entries in dataList it fires
        // only at index 17, and with fewer than 3 entries the target is negative and it never
        // fires; isLoadingMore stops repeat calls while a page is in flight.
        if (index == dataList.size - 3 && hasMore && !isLoadingMore) {
            onLoadMore()
        }

        // Each lambda captures item, so the card's callbacks need no argument.
        ZhiYuanBiaoCard(
            item = item,
            userVipType = userVipType,
            onDetailClick = { onDetailClick(item) },
            onDeleteClick = { onDeleteClick(item) },
            onDiagnoseClick = { onDiagnoseClick(item) },
            onExportClick = { onExportClick(item) }
        )
    }
}

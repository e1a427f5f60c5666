/*
 * Pairs a response item with the name and path text that MajorItemRow shows for it.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import cn.seltalio.gaokao.network.models.SpecialList2Response

data class SearchResultItem(
    val item: SpecialList2Response,
    val displayName: String,
    val path: String,
)

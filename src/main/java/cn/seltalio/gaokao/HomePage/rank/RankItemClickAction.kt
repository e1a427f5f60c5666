/*
 * Binds one rank item to a click callback as a no-argument action.
 */
package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.models.SchoolRankItem

internal class RankItemClickAction(private val onItemClick: (SchoolRankItem) -> Unit, private val item: SchoolRankItem) : () -> Unit {
    override operator fun invoke() = onItemClick(item)
}

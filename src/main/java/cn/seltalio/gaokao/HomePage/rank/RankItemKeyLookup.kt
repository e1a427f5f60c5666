/*
 * Gives a lazy-list key per index by passing the index and its item to key.
 */
package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.models.SchoolRankItem

class RankItemKeyLookup(private val key: (index: Int, item: SchoolRankItem) -> Any, private val items: List<SchoolRankItem>) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

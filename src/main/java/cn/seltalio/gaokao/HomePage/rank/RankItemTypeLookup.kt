package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.models.SchoolRankItem

/**
 * Returns null for every in-range index, so all rows share one content type.
 */
class RankItemTypeLookup(private val items: List<SchoolRankItem>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // All items share the default content type
        items[index]
        return null
    }
}

/*
 * Adapts an (index, item) key function to the index-only form a lazy list needs by looking up
 * items[index].
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.TopInformation

class TopInformationItemKey(
    private val key: Function2<Int, TopInformation, Any>,
    private val items: List<TopInformation>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

/*
 * Gives every item the null content type; items[index] is still read, so an out-of-range index
 * throws.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.TopInformation

class TopInformationItemType(
    private val items: List<TopInformation>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null

    }
}

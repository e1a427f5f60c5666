/*
 * Maps a list index to the contentType result for the EditVolunteerGroup at that index.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

internal class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<EditVolunteerGroup>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number, and one outside items throws.
        return invoke((index as Number).toInt())
    }

    operator fun invoke(index: Int): Any? {
        return (contentType.invoke(items[index]))
    }
}

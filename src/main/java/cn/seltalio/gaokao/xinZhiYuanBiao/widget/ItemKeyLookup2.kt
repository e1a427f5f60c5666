/*
 * Maps a list index to the key result for the EditVolunteerItem at that index.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

internal class ItemKeyLookup2(
    private val key: Function1<Any?, Any?>,
    private val items: List<EditVolunteerItem>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number, and one outside items throws.
        return invoke((index as Number).toInt())
    }

    operator fun invoke(index: Int): Any? {
        return (key.invoke(items[index]))
    }
}

package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// Maps a grid index to the content type of the item at that index.
class SchoolFilterItems64ContentType(private val contentType: c_2<Any?, Any?>, private val items: List<Any?>) : c_2<Any?, Any?> {
    /**
     * The untyped entry casts the index to Number before delegating to the Int overload.
     */
    override fun invoke(index: Any?): Any? { return invoke((index as Number).toInt()) }

    operator fun invoke(index: Int): Any? {
        // Indexes items directly, so an out-of-range index throws.
        return contentType.invoke(items[index])
    }
}

package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// Maps a grid index to the key of the item at that index.
class SchoolFilterItems64Key(private val key: c_2<Any?, Any?>, private val items: List<Any?>) : c_2<Any?, Any?> {
    /**
     * The untyped entry casts the index to Number, so a non-numeric argument throws
     * ClassCastException.
     */
    override fun invoke(index: Any?): Any? { return invoke((index as Number).toInt()) }

    operator fun invoke(index: Int): Any? {
        // Indexes items directly, so an index outside 0 until items.size throws.
        return key.invoke(items[index])
    }
}

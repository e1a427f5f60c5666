package cn.seltalio.gaokao.chaZhuanYe

// Maps a grid index to the content type of the item at that index.
class CengciContentTypeAdapter(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    /**
     * Throws if the index is outside items; a null result puts the item in the default type.
     */
    override operator fun invoke(p1: Int) = contentType(items[p1])
}

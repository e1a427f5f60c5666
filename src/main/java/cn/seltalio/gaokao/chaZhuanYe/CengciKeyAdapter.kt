package cn.seltalio.gaokao.chaZhuanYe

// Maps a grid index to the key of the item at that index.
class CengciKeyAdapter(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * Index must be valid in items; the key function must give distinct values for the grid's
     * items.
     */
    override operator fun invoke(p1: Int) = key(items[p1])
}

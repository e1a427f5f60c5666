package cn.seltalio.gaokao.chaZhuanYe

/**
 * Maps a position to the key of the item at that position.
 */
class ShaiXuanGroupC2(
    private val key: F5.c_2<String, Any>,
    private val items: List<String>
) : F5.c_2<Int, Any> {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}

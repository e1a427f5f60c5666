package cn.seltalio.gaokao.HomePage

/**
 * Key provider: passes both the index and the item so keys stay stable when rows shift.
 */
class GaokaoNewsItemKey(
    private val key: F5.e_2,
    private val items: List<*>,
) : F5.c_2 {

    override fun invoke(arg1: Any?): Any? {
        return invoke((arg1 as Number).toInt())
    }

    fun invoke(int: Int): Any? {
        // Throws if the index is outside the list.
        return key.invoke(int, items[int])
    }
}

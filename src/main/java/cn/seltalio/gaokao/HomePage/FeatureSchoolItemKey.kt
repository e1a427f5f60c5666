package cn.seltalio.gaokao.HomePage

/**
 * Key provider giving the key function the index and its item.
 */
class FeatureSchoolItemKey(
    private val key: F5.e_2,
    private val items: List<*>,
) : F5.c_2 {

    override fun invoke(arg1: Any?): Any? {
        return invoke((arg1 as Number).toInt())
    }

    fun invoke(int: Int): Any? {
        // Throws for an index beyond the list.
        return key.invoke(int, items[int])
    }
}

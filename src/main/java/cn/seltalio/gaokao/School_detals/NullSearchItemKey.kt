package cn.seltalio.gaokao.School_detals

/**
 * 单例 NullSearchItemKey。
 * 值始终为 null。
 */
object NullSearchItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so the list falls back to position-based keys.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}

package cn.seltalio.gaokao.School_detals

/**
 * 单例 NullItemKey。
 * 值始终为 null。
 */
 object NullItemKey : (Any?) -> Nothing? {
    /**
     * Always returns null for any item, so no item gets a custom key.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}

package cn.seltalio.gaokao.chaZhuanYe

// Default content type for every grid item: none.
object FeatureNullKey : (Any?) -> Nothing? {
    /**
     * Returns null for any item, which puts every grid cell in the same content type.
     */
    override operator fun invoke(p1: Any?): Nothing? = null
}

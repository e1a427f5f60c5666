package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

/**
 * items 默认的 contentType：始终为 null
 */
object RightSideContentItems1 : (Any?) -> Nothing? {
    /**
     * Returning null puts every item in one shared content type, so any item's composition can be
     * reused.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

package cn.seltalio.gaokao.chaZhuanYe

// 网格 items 的默认 lambda：始终返回 null
object ItemsKeyNullB : Function1<String, Nothing?> {
    /**
     * Returns null for any string, whatever its value.
     */
    override fun invoke(p1: String) = null
}

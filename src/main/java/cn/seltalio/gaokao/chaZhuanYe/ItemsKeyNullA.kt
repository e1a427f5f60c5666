package cn.seltalio.gaokao.chaZhuanYe

// 特色网格 items 的默认 lambda：始终返回 null
object ItemsKeyNullA : Function1<String, Nothing?> {
    /**
     * The argument is ignored, so every item maps to null.
     */
    override fun invoke(p1: String): Nothing? = null
}

package cn.seltalio.gaokao.chaZhuanYe

/**
 * Returns null for any item.
 */
object ShaiXuanGroupB1 : F5.c_2<Any?, Void?> {
    override fun invoke(item: Any?): Void? =
        null
}

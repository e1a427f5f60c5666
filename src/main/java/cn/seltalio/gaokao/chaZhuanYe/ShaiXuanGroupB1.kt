/*
 * Returns null for every argument, whatever its type.
 */
package cn.seltalio.gaokao.chaZhuanYe

object ShaiXuanGroupB1 : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? =
        null
}

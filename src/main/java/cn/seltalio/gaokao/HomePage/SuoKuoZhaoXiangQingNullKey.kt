/*
 * A function that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.HomePage

object SuoKuoZhaoXiangQingNullKey : Function1<Any?, Nothing?> {
    override fun invoke(arg: Any?): Nothing? = null
}

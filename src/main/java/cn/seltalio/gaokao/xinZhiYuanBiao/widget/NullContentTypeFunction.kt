/*
 * Ignores its argument and always returns null as the content type.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

internal object NullContentTypeFunction : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Void? {
        return null
    }
}

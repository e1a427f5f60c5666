/*
 * Returns null for every argument and never reads its input.
 */
package cn.seltalio.gaokao.School_detals

internal object SchoolMsgTeSeNullKey : Function1<Any?, Void?> {
    override operator fun invoke(p1: Any?): Void? {
        return null;
    }
}

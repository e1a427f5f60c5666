/*
 * Returns null for any argument and never inspects the value.
 */
package cn.seltalio.gaokao.School_detals

    object SchoolMsgItemsB1 : (Any?) -> Nothing? {
        override fun invoke(p1: Any?): Nothing? = null
    }

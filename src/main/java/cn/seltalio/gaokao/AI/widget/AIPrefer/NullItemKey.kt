/*
 * Function object that ignores its argument and returns null for any input.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import java.lang.Void

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p0: Any?): Void? {
        return null
    }
}

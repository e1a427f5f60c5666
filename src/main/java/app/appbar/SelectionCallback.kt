/*
 * Acts as a single-argument callback whose kind selects the behaviour. Kind 0 unpacks a measured
 * size into the two states, while kinds 1 to 7 each forward both states and the argument to a
 * screen update function. Any other kind forwards to updateScoreSelection. Each branch casts the
 * argument to the type its target expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.appbar

import cn.seltalio.gaokao.AI.widget.AIPrefer.updateMajorSelection
import cn.seltalio.gaokao.AI.widget.AIPrefer.updateZhiYeSelection
import cn.seltalio.gaokao.School_detals.updateSchoolMainState
import cn.seltalio.gaokao.School_detals.updateSearchQuery
import cn.seltalio.gaokao.woDe.updateFirstLoginSelection
import cn.seltalio.gaokao.woDe.updateFirstLoginState
import cn.seltalio.gaokao.woDe.updateScoreSelection
import cn.seltalio.gaokao.woDe.updateScoreState
import d1.M_2
import e0.b0_2

// kind 0 stores a measured size, the others forward to the screen that owns the two states
class SelectionCallback(
    val kind: Int,
    val selected: b0_2<Any?>,
    val isVisible: b0_2<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val coordinates = p1 as Q0.w_2
                // The low 32 bits go to selected and the high 32 bits go to isVisible; for
                // example, 0x0000012C000000C8 gives selected 200f and isVisible 300f.
                selected.value = (coordinates.L() and 0xffffffffL).toInt().toFloat()
                isVisible.value = (coordinates.L() shr 32).toInt().toFloat()
                Unit
            }
            1 -> updateMajorSelection(selected, isVisible, p1 as String)
            2 -> updateZhiYeSelection(selected, isVisible, p1 as String)
            3 -> updateSearchQuery(selected, isVisible, p1 as i1.v_2)
            4 -> updateSchoolMainState(selected, isVisible, p1 as M_2)
            5 -> updateFirstLoginState(selected, isVisible, p1 as String)
            6 -> updateFirstLoginSelection(selected, isVisible, p1 as String)
            7 -> updateScoreState(selected, isVisible, p1 as String)
            else -> updateScoreSelection(selected, isVisible, p1 as String)
        }
    }
}

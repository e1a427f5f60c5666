/*
 * Wraps a single MutableState as a one-argument function, with kind choosing how the argument
 * becomes a write. The argument may be stored directly, reduced to one component of a packed size,
 * passed to a function held in the state, or handed to a screen-specific setter. Kinds 10 to 26
 * delegate to imported functions that receive the state, and for kinds 18 and 19 the argument
 * comes first. Most branches return Unit, delegating branches return whatever their callee
 * returns, and the fallback returns a Float.
 */
package app.textfield

import cn.seltalio.gaokao.ZhiShu.buildLazyColumnContent
import cn.seltalio.gaokao.chaZhiYe.updateSearchText
import cn.seltalio.gaokao.chaZhiYe.setSearchText
import cn.seltalio.gaokao.chaZhiYe.setItemState
import cn.seltalio.gaokao.xinMoNiTianBao.makeToggleRow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.updateCareerSearchText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.setBooleanValue
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.updateCareerFilterText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.setSelectedTab
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.updateTabIndex
import cn.seltalio.gaokao.xinZhiYuanBiao.setMailText
import cn.seltalio.gaokao.xinZhiYuanBiao.setSearchQuery
import cn.seltalio.gaokao.xinZhiYuanBiao.setBooleanState
import cn.seltalio.gaokao.xinZhiYuanBiao.setSelectedText
import cn.seltalio.gaokao.xinZhiYuanBiao.setShowEditState
import cn.seltalio.gaokao.xinZhiYuanBiao.setRenameText
import cn.seltalio.gaokao.xinZhiYuanBiao.setNameText
import geometry.PackedOffset
import graphics.DrawContext
import layout.LayoutCoordinates
import lazy.LazyScope
import runtime.MutableState
import textui.TextChoice

class StateSetterFunction(
    val kind: Int,
    val state: MutableState<Any?>,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val choice = value as TextChoice
                // Stores alternate when useAlternate is set, and primary otherwise.
                val value1 = if (choice.useAlternate) choice.alternate else choice.primary
                state.value = value1
                Unit
            }

            1 -> {
                val list = value as List<*>
                if (state != null) {
                    state.value = list
                }
                Unit
            }

            // Here the state holds a callback rather than data; the offset is passed to that
            // callback and the state itself is not written.
            2 -> {
                val offset = value as PackedOffset
                (state.value as (Any?) -> Any?)(offset)
                Unit
            }

            // Kinds 3, 4, 5 and 9 store the coordinates object itself.
            3, 4, 5 -> {
                state.value = value as LayoutCoordinates
                Unit
            }

            // Kinds 6 and 7 keep the high 32 bits of the packed size as a Float. For example, a
            // packed value of 0x0000012C000000C8 stores 300.0f.
            6, 7 -> {
                val coordinates = value as LayoutCoordinates
                state.value = (coordinates.packedSize() shr 32).toInt().toFloat()
                Unit
            }

            // Kind 8 keeps the low 32 bits as an Int, so the same packed value 0x0000012C000000C8
            // stores 200.
            8 -> {
                val coordinates = value as LayoutCoordinates
                state.value = (coordinates.packedSize() and 0xffffffffL).toInt()
                Unit
            }

            9 -> {
                state.value = value as LayoutCoordinates
                Unit
            }

            10 -> buildLazyColumnContent(state, value as LazyScope)
            11 -> updateSearchText(state, value as String)
            12 -> setSearchText(state, value as String)
            13 -> setItemState(state, value as DrawContext)
            14 -> makeToggleRow(state, value as Boolean)
            15 -> updateCareerSearchText(state, value as String)
            16 -> setBooleanValue(state, value as Boolean)
            17 -> updateCareerFilterText(state, value as String)
            18 -> setSelectedTab(value as Int?, state)
            19 -> updateTabIndex(value as Int?, state)
            20 -> setMailText(state, value as String)
            21 -> setSearchQuery(state, value as String)
            22 -> setSelectedText(state, value as String)
            23 -> setBooleanState(state, value as Boolean)
            24 -> setShowEditState(state, value as Boolean)
            25 -> setRenameText(state, value as String)
            26 -> setNameText(state, value as String)
            else -> {
                // Any kind above 26, or a negative kind, treats the argument as a Float, passes it
                // to the function held in the state, and returns that function's result converted
                // to Float.
                val f = value as Float
                ((state.value as (Any?) -> Any?)(f) as Number).toFloat()
            }
        }
    }

}

/*
 * Draws one grid cell for an entry of items: a bordered, clickable label whose styling arguments
 * switch on whether the entry appears in the list read from tempSelectCengciDelegate, plus a
 * corner badge image when it does. The invoke method first folds the scope and index checks into
 * dirty bits, then either emits the whole cell or calls composer.W(). A click goes to a
 * SchoolFilterCengciClick built from the same entry and the same delegate, so drawing and click
 * handling share one selection list.
 */
package cn.seltalio.gaokao.moNiTianBao

import B.N0_2
import B.c_2
import B.n_2
import E.i_2
import F5.a_2
import F5.g_2
import b0.z2
import cn.seltalio.gaokao.App
import e0.b0_2
import e0.l_2
import e0.m_2
import e0.r_2
import e0.s_2
import o1.k
import s0.o_2
import v.y_2
import z.j_2
import z0.t_2
import z0.z_2

// 层次网格项内容：带边框、可点击的层次标签，选中时显示角标
class SchoolFilterCengciItemContent(
    private val items: List<String>,
    private val tempSelectCengciDelegate: b0_2<List<String>>
) : g_2<i_2, Int, m_2, Int, Unit> {
    override fun invoke(scope: i_2, index: Int, composer: m_2, changed: Int) {
        // 组合器的具体实现类型
        composer as r_2
        var dirty = changed
        // When changed has neither bit of 0x6 set, dirty gains 4 if composer.g(scope) is true and
        // 2 otherwise; any bits already in changed are kept.
        if ((changed and 0x6) == 0) {
            dirty = changed or (if (composer.g(scope)) 4 else 2)
        }
        // Same pattern for index in the 0x30 bits, adding 0x20 or 0x10.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 0x20 else 0x10)
        }
        // Worked case: changed = 0 with both checks false gives dirty = 0x12, and 0x12 and 0x93 =
        // 0x12, not 0x92, so the second argument is true; it is false only when the masked bits
        // equal exactly 0x92. When composer.T returns false, nothing is drawn and only
        // composer.W() runs.
        if (composer.T(dirty and 0x1, (dirty and 0x93) != 0x92)) {
            // Throws IndexOutOfBoundsException if index falls outside items.
            val cengci = items[index]

            composer.c0(1579665406)

            // 创建层次标签容器
            val tagModifier = N0_2.h(40f, c_2.z(5f, o_2.a))

            // 设置标签样式
            val tagStyle = if (`SchoolFilter$lambda$19`(tempSelectCengciDelegate).contains(cengci)) {
                // The two branches differ only in the value passed to z_2.d.
                y_2.h(tagModifier, 1f, z_2.d(4294953415L), I.e_2.b(8f))
            } else {
                y_2.h(tagModifier, 1f, z_2.d(4292598747L), I.e_2.b(8f))
            }

            var tagInteractionSource = composer.Q()
            // When composer.Q() returns l_2.a, StringBuilderHelpers.createAndFill(composer)
            // supplies the value instead.
            if (tagInteractionSource === l_2.a) {
                tagInteractionSource = StringBuilderHelpers.createAndFill(composer)
            }

            val cengciChanged = composer.g(cengci)
            var tagClickLambda = composer.Q()
            // The handler is rebuilt and passed to composer.n0 when composer.g(cengci) is true or
            // composer.Q() returned l_2.a; otherwise the value from composer.Q() is used as is.
            if (cengciChanged || tagClickLambda === l_2.a) {
                tagClickLambda = SchoolFilterCengciClick(cengci, tempSelectCengciDelegate)
                composer.n0(tagClickLambda)
            }

            // y_2.m takes the styled modifier, interaction source and click handler; its result
            // goes to y_2.f with z_2.d(...) when selected or t_2.e when not, and the same
            // I.e_2.b(8f) as the border.
            val finalTagModifier = y_2.f(
                y_2.m(
                    tagStyle,
                    tagInteractionSource as j_2,
                    null,
                    false,
                    null,
                    tagClickLambda as a_2<Unit>,
                    28
                ),
                if (`SchoolFilter$lambda$19`(tempSelectCengciDelegate).contains(cengci)) {
                    z_2.d(4294965239L)
                } else {
                    t_2.e
                },
                I.e_2.b(8f)
            )

            // These four values are computed before composer.g0(); resultTag depends on
            // finalTagModifier, so modifier changes belong above this point.
            val tagBox = n_2.d(s0.c_2.e, false)
            val tagPadding = composer.T.hashCode()
            val tagContent = composer.m()
            val resultTag = s0.a_2.c(
                composer,
                finalTagModifier
            )
            val constructorTag = S0.g_2.b
            composer.g0()

            // 创建层次标签
            if (composer.S) {
                composer.l(constructorTag)
            } else {
                composer.q0()
            }

            s_2.J(
                S0.g_2.f,
                composer,
                tagBox
            )
            s_2.J(
                S0.g_2.e,
                composer,
                tagContent
            )
            s_2.y(
                composer,
                tagPadding,
                S0.g_2.g
            )
            s_2.F(composer, S0.g_2.h)
            s_2.J(
                S0.g_2.d,
                composer,
                resultTag
            )

            // 创建标签文字
            val tagTextStyle = a4.h_2.L(14)

            z2.b(
                cengci,
                null,
                if (`SchoolFilter$lambda$19`(tempSelectCengciDelegate).contains(cengci)) {
                    // The third argument follows the same selection check, z_2.d(...) when
                    // selected and t_2.b otherwise.
                    z_2.d(4294916144L)
                } else {
                    t_2.b
                },
                tagTextStyle,
                null,
                null,
                0L,
                null,
                k(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                24576,
                0,
                261098
            )

            // 添加已选标记
            if (`SchoolFilter$lambda$19`(tempSelectCengciDelegate).contains(cengci)) {
                // Each branch makes one c0 call with its own constant and one q(false) call, so
                // the counts match whichever branch runs.
                composer.c0(862850181)
                val imageRequestBuilder = U2.h_2(App.context)
                // The asset path is set on field c before a() builds the request passed to
                // K2.r_2.b with "已选" as its second argument.
                imageRequestBuilder.c = "file:///android_asset/sc_detal/角标-选中.png"
                K2.r_2.b(
                    imageRequestBuilder.a(),
                    "已选",
                    N0_2.l(16f, B.s_2.b.b(o_2.a, s0.c_2.i)),
                    null,
                    null,
                    composer,
                    48,
                    4088
                )
                composer.q(false)
            } else {
                composer.c0(817074806)
                composer.q(false)
            }

            // These closing calls come after the text and badge, so all output for the item lies
            // between the earlier c0/g0 calls and them.
            composer.q(true)
            composer.q(false)
        } else {
            composer.W()
        }
    }
}

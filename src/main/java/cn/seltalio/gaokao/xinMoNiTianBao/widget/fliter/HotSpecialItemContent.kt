/*
 * Builds one entry of the hot-special list from items[index]. The typed invoke reads that item and
 * looks up its categories in hotSpecialMap. It then builds an outer column holding a title row,
 * followed by a header row and one row per category only while expandedId equals the item's id,
 * and ends with a b0.R1_2.e call. HotSpecialExpandAction writes the item's id into the shared
 * expandedId and HotSpecialCollapseAction writes "0", so only items matching the single stored
 * value are open. Checkbox images come from viewModel queries, while clicks reach
 * viewModel.toggleSecondLevel or onSpecialToggle through the two toggle actions.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import android.content.Context

import androidx.compose.runtime.MutableState

import cn.seltalio.gaokao.moNiTianBao.ComposeHelpers
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel

// 热门专业列表中的单项：标题行，展开后显示二级全选行和三级专业行
class HotSpecialItemContent(
    private val items: List<HotSpecialResponse>,
    private val hotSpecialMap: Map<String, List<SpecialList2Response>>,
    private val viewModel: SpecialFilterViewModel,
    private val context: Context,
    private val expandedId: MutableState<String>,
    private val onSpecialToggle: (String, String, String) -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Untyped entry point: p2 and p4 may be any Number and are narrowed with toInt, but p1 and p3
     * must already be a D.c_2 and an e0.m_2 or the casts throw ClassCastException; the result is
     * always Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        invoke(p1 as D.c_2, (p2 as Number).toInt(), p3 as e0.m_2, (p4 as Number).toInt())
        return Unit
    }

    /**
     * index must lie in 0 until items.size, since items[index] throws otherwise; each composer.g0
     * opened below is closed by a later composer.q(true) and each composer.c0 by
     * composer.q(false), so moving or dropping one of these calls breaks the pairing.
     */
    fun invoke(
        `$this$item`: D.c_2,
        index: Int,
        `$composer`: e0.m_2,
        `$changed`: Int
    ) {
        // Passed as the second argument to B.H0_2.a for the title row, the header row and every
        // category row.
        val centerVertically = s0.c_2.k
        // When the values 2 and 4 of $changed are both clear ($changed and 6 == 0), dirty gains 4
        // or 2 depending on composer.g($this$item); otherwise $changed is kept as is.
        var dirty = if ((`$changed` and 6) == 0) {
            `$changed` or (if ((`$composer` as e0.r_2).g(`$this$item`)) 4 else 2)
        } else {
            `$changed`
        }
        // The same happens for index with 32 or 16: with $changed = 0 and both checks false, dirty
        // = 2 or 16 = 18.
        if ((`$changed` and 0x30) == 0) {
            dirty = dirty or (if ((`$composer` as e0.r_2).e(index)) 32 else 16)
        }
        val composer = `$composer` as e0.r_2
        // The body runs only if composer.T returns true, else composer.W is called; with dirty =
        // 18, 18 and 0x93 = 18, not 146, so the second argument is true, and it is false only when
        // 2, 16 and 128 are set and 1 is clear.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val hotItem = this.items[index]
            // Closed by the composer.q(false) at the very end of the body.
            composer.c0(1095293429)
            // The key is "id_" followed by the item's id, e.g. id "7" gives "id_7"; a missing key
            // yields an empty list, so the count reads "0个专业" and the expanded part has only the
            // header row.
            val list = this.hotSpecialMap["id_" + hotItem.id] ?: emptyList()
            // The item's name is both the first and second argument of every viewModel query and
            // of both click actions below.
            val level1Name = hotItem.name
            val columnPolicy = B.w_2.a(B.i_2.c, s0.c_2.m, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.m()
            val modifierCompanion0 = s0.o_2.a
            val columnModifier = s0.a_2.c(composer, modifierCompanion0)
            val nodeConstructor = S0.g_2.b
            // Each row repeats this sequence: composer.g0, then composer.l(nodeConstructor) if
            // composer.S is true or composer.q0 if not, then the five S0.g_2 setters in this fixed
            // order; this outer one is closed just before the final composer.q(false).
            composer.g0()
            if (composer.S) {
                composer.l(nodeConstructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = S0.g_2.f
            e0.s_2.J(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = S0.g_2.e
            e0.s_2.J(setLocalMap, composer, columnLocalMap)
            val setKeyHash = S0.g_2.g
            e0.s_2.y(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = S0.g_2.h
            e0.s_2.F(composer, applyKeyHash)
            val setModifier = S0.g_2.d
            e0.s_2.J(setModifier, composer, columnModifier)
            // Read once per call and used only for the header checkbox image and its description
            // further down.
            val secondLevelSelected = viewModel.isSecondLevelSelected(level1Name, level1Name)
            viewModel.isSecondLevelPartialSelected(level1Name, level1Name)

            // 一级标题行
            val titleRowSize = B.N0_2.f(1.0f, B.N0_2.h(50f, modifierCompanion0))
            // Given to B.c_2.B for the title row and the trailing b0.R1_2.e modifier, and to
            // B.c_2.D before each checkbox.
            val horizontalPadding = 15f
            val titleRowModifier = B.c_2.B(titleRowSize, horizontalPadding, 0.0f, 2)
            val rowArrangement = B.i_2.a
            val titleRowPolicy = B.H0_2.a(rowArrangement, centerVertically, composer, 48)
            val titleRowKeyHash = composer.T.hashCode()
            val titleRowLocalMap = composer.m()
            val titleRowMaterialized = s0.a_2.c(composer, titleRowModifier)
            composer.g0()
            if (composer.S) {
                composer.l(nodeConstructor)
            } else {
                composer.q0()
            }
            e0.s_2.J(setMeasurePolicy, composer, titleRowPolicy)
            e0.s_2.J(setLocalMap, composer, titleRowLocalMap)
            e0.s_2.y(composer, titleRowKeyHash, setKeyHash)
            e0.s_2.F(composer, applyKeyHash)
            e0.s_2.J(setModifier, composer, titleRowMaterialized)
            val titleTextSize = a4.h_2.L(15)
            val titleColor = z0.t_2.b
            b0.z2.b(
                hotItem.name,
                null,
                titleColor,
                titleTextSize,
                h1.s_2.g,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1597824,
                0,
                262058
            )
            require(1.0f > 0.0f) { "invalid weight; must be greater than zero" }
            B.c_2.i(
                composer,
                B.r0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            // The count comes from the looked-up list, e.g. three categories give "3个专业".
            val formattedSpecialCount = "${list.size}个专业"
            val countTextSize = a4.h_2.L(12)
            // The same 4288256409L argument is passed to z0.z_2.d again for iconColor and
            // iconColor2.
            val d = z0.z_2.d(4288256409L)
            b0.z2.b(
                formattedSpecialCount,
                B.c_2.D(
                    modifierCompanion0,
                    0.0f,
                    0.0f,
                    2f,
                    0.0f,
                    11
                ),
                d,
                countTextSize,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                25008,
                0,
                262120
            )
            // Compared with the shared state, so expanding another item (which overwrites the
            // value) makes this test false here.
            val isExpanded = this.expandedId.value == hotItem.id
            // Compared by identity with each composer.Q() result below; a match makes the code
            // create a new interaction source or action, and new actions are passed to
            // composer.n0.
            val empty = e0.l_2.a
            // A collapsed item gets the 图标-下 image wired to HotSpecialExpandAction, and the else
            // branch gets 图标-上 wired to HotSpecialCollapseAction; each branch opens its own
            // composer.c0 and closes it with composer.q(false).
            if (!isExpanded) {
                composer.c0(1663297850)
                val builder = U2.h_2(this.context)
                builder.c = "file:///android_asset/xiuGaiChengJi/图标-下.png"
                val imageRequest = builder.a()
                val iconColor = z0.z_2.d(4288256409L)
                val border = z0.m_2(5, iconColor)
                val iconModifier = B.N0_2.l(20f, modifierCompanion0)
                val storedSource = composer.Q()
                // An object returned by composer.Q() is reused; only when it is the sentinel is a
                // new one made through ComposeHelpers.createInteractionSource.
                val interactionSource = (if (storedSource === empty) ComposeHelpers.createInteractionSource(composer) else storedSource) as z.j_2
                // The expand action captures hotItem, so it is rebuilt when composer.g(hotItem)
                // returns true as well as when Q returned the sentinel.
                val itemChanged = composer.g(hotItem)
                var onExpand = composer.Q()
                if (itemChanged || onExpand === empty) {
                    onExpand = HotSpecialExpandAction(hotItem, expandedId)
                    composer.n0(onExpand)
                }
                K2.r_2.b(
                    imageRequest,
                    "展开",
                    v.y_2.m(iconModifier, interactionSource, null, false, null, onExpand as () -> Unit, 28),
                    null,
                    border,
                    composer,
                    100663344,
                    3832
                )
                composer.q(false)
            } else {
                composer.c0(1664107105)
                val builder2 = U2.h_2(this.context)
                builder2.c = "file:///android_asset/xiuGaiChengJi/图标-上.png"
                val imageRequest2 = builder2.a()
                val iconColor2 = z0.z_2.d(4288256409L)
                val border2 = z0.m_2(5, iconColor2)
                val iconModifier2 = B.N0_2.l(20f, modifierCompanion0)
                val storedSource2 = composer.Q()
                val interactionSource2 = (if (storedSource2 === empty) ComposeHelpers.createInteractionSource(composer) else storedSource2) as z.j_2
                // The collapse action captures only expandedId, so it is built only when
                // composer.Q() returns the sentinel.
                var onCollapse = composer.Q()
                if (onCollapse === empty) {
                    onCollapse = HotSpecialCollapseAction(expandedId)
                    composer.n0(onCollapse)
                }
                K2.r_2.b(
                    imageRequest2,
                    "收起",
                    v.y_2.m(iconModifier2, interactionSource2, null, false, null, onCollapse as () -> Unit, 28),
                    null,
                    border2,
                    composer,
                    100663344,
                    3832
                )
                composer.q(false)
            }
            composer.q(true)
            // Same test as isExpanded; a true result adds the header row and the category rows,
            // otherwise the c0(-557207200) branch adds nothing.
            if (this.expandedId.value == hotItem.id) {
                composer.c0(-537705689)
                // Height given to B.N0_2.h for the header and every category row, against 50f for
                // the title row.
                val f3 = 48f
                val headerSize = B.N0_2.f(1.0f, B.N0_2.h(f3, modifierCompanion0))
                val storedHeaderSource = composer.Q()
                val headerSource = (if (storedHeaderSource === empty) ComposeHelpers.createInteractionSource(composer) else storedHeaderSource) as z.j_2
                // Rebuilt when composer.i(viewModel), composer.g(level1Name) or composer.i(list)
                // returns true, because the action captures all three.
                val headerChanged = composer.i(viewModel) or composer.g(level1Name) or composer.i(list)
                var onSecondLevel = composer.Q()
                if (headerChanged || onSecondLevel === empty) {
                    onSecondLevel = HotSpecialSecondLevelAction(viewModel, level1Name, list)
                    composer.n0(onSecondLevel)
                }
                // 二级全选行
                val modifier1 = v.y_2.m(headerSize, headerSource, null, false, null, onSecondLevel as () -> Unit, 28)
                val headerPolicy = B.H0_2.a(rowArrangement, centerVertically, composer, 48)
                val headerKeyHash = composer.T.hashCode()
                val headerLocalMap = composer.m()
                val headerMaterialized = s0.a_2.c(composer, modifier1)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeConstructor)
                } else {
                    composer.q0()
                }
                e0.s_2.J(setMeasurePolicy, composer, headerPolicy)
                e0.s_2.J(setLocalMap, composer, headerLocalMap)
                e0.s_2.y(composer, headerKeyHash, setKeyHash)
                e0.s_2.F(composer, applyKeyHash)
                e0.s_2.J(setModifier, composer, headerMaterialized)
                val headerTextSize = a4.h_2.L(13)
                // First float given to B.c_2.D before the header name and every category name.
                val indent = 30f
                b0.z2.b(
                    hotItem.name,
                    B.c_2.D(modifierCompanion0, indent, 0.0f, 0.0f, 0.0f, 14),
                    titleColor,
                    headerTextSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    25008,
                    0,
                    262120
                )
                require(1.0f > 0.0f) { "invalid weight; must be greater than zero" }
                B.c_2.i(
                    composer,
                    B.r0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                )

                // Picks the 选中 asset when secondLevelSelected is true and the 未选中 asset otherwise;
                // the description a few steps later follows the same flag.
                val str1 = if (secondLevelSelected)
                    "file:///android_asset/match/图标-复选框-选中.png"
                else
                    "file:///android_asset/match/图标-复选框-未选中.png"
                val builder3 = U2.h_2(context)
                builder3.c = str1
                val imageRequestBuilder8 = builder3.a()
                val headerDescription = if (secondLevelSelected) "已选" else "未选"
                val modifier8 = B.c_2.D(
                    modifierCompanion0,
                    0.0f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    11
                )
                val checkboxSize = 16f
                K2.r_2.b(
                    imageRequestBuilder8,
                    headerDescription,
                    B.N0_2.l(checkboxSize, modifier8),
                    null,
                    null,
                    composer,
                    384,
                    4088
                )
                composer.q(true)

                // 三级专业行
                for (category in list) {
                    // Queried per category with level1Name twice and the category's name, so each
                    // row's image follows that one entry.
                    val thirdLevelSelected =
                        viewModel.isThirdLevelSelected(level1Name, level1Name, category.name)

                    val categorySize = B.N0_2.f(1.0f, B.N0_2.h(f3, modifierCompanion0))

                    // Each pass reads composer.Q() first for the interaction source and then for
                    // the toggle action, in the same order for every category.
                    var storedCategorySource = composer.Q()
                    if (storedCategorySource === empty) {
                        storedCategorySource = ComposeHelpers.createInteractionSource(composer)
                    }
                    val categorySource = storedCategorySource as z.j_2
                    // The toggle action captures onSpecialToggle, level1Name and category, so a
                    // true result from any of these composer.g checks rebuilds it.
                    val changed5 =
                        composer.g(onSpecialToggle) or composer.g(level1Name) or composer.g(category)
                    var onToggle = composer.Q()
                    if (changed5 || onToggle === empty) {
                        onToggle = HotSpecialCategoryToggleAction(onSpecialToggle, level1Name, category)
                        composer.n0(onToggle)
                    }

                    val lVarB2 = v.y_2.m(
                        categorySize,
                        categorySource,
                        null,
                        false,
                        null,
                        onToggle as () -> Unit,
                        28,
                    )

                    val rowLayout2 = B.H0_2.a(B.i_2.a, centerVertically, composer, 48)

                    val c4 = composer.T.hashCode()

                    val compositionContext3 = composer.m()

                    val e4 = s0.a_2.c(composer, lVarB2)

                    // Same S0.g_2 value as nodeConstructor; the setters below use S0.g_2.f, e, g,
                    // h and d directly, matching setMeasurePolicy, setLocalMap, setKeyHash,
                    // applyKeyHash and setModifier in that order.
                    val categoryConstructor = S0.g_2.b

                    composer.g0()

                    if (composer.S) {

                        composer.l(categoryConstructor)

                    } else {

                        composer.q0()

                    }

                    e0.s_2.J(S0.g_2.f, composer, rowLayout2)

                    e0.s_2.J(S0.g_2.e, composer, compositionContext3)

                    e0.s_2.y(composer, c4, S0.g_2.g)

                    e0.s_2.F(composer, S0.g_2.h)

                    e0.s_2.J(S0.g_2.d, composer, e4)

                    val categoryTextSize = a4.h_2.L(13)

                    val categoryColor = z0.t_2.b

                    b0.z2.b(

                        category.name,

                        B.c_2.D(modifierCompanion0, indent, 0.0f, 0.0f, 0.0f, 14),

                        categoryColor,

                        categoryTextSize,

                        null,

                        null,

                        0L,

                        null,

                        null,

                        0L,

                        0,

                        false,

                        0,

                        0,

                        null,

                        null,

                        composer,

                        25008,

                        0,

                        262120

                    )

                    require(1.0f > 0.0f) { "invalid weight; must be greater than zero" }

                    B.c_2.i(composer, B.r0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true))

                    // Holds an asset path: the 选中 image when thirdLevelSelected is true, the 未选中
                    // image otherwise.
                    val imageResId = if (thirdLevelSelected)
                        "file:///android_asset/match/图标-复选框-选中.png"
                    else
                        "file:///android_asset/match/图标-复选框-未选中.png"

                    val builder = U2.h_2(context)
                    builder.c = imageResId
                    val imageRequestBuilder2 = builder.a()

                    val contentDescription = if (thirdLevelSelected) "已选" else "未选"

                    K2.r_2.b(
                        imageRequestBuilder2,
                        contentDescription,
                        B.N0_2.l(
                            checkboxSize,
                            B.c_2.D(
                                modifierCompanion0,
                                0.0f,
                                0.0f,
                                horizontalPadding,
                                0.0f,
                                11
                            )
                        ),
                        null,
                        null,
                        composer,
                        384,
                        4088
                    )

                    // Closes this category's row; the loop repeats the whole row sequence once for
                    // each entry in list.
                    composer.q(true)

                }

            } else {

                // Nothing is added between this call and the shared composer.q(false) below, so a
                // collapsed item gets no extra rows.
                composer.c0(-557207200)

            }

            composer.q(false)

            // Runs for every item, expanded or not, after the rows, with a modifier built from
            // horizontalPadding, 0.5f and the 4293256677L value passed to z0.z_2.d.
            b0.R1_2.e(

                B.c_2.B(modifierCompanion0, horizontalPadding, 0.0f, 2),

                0.5f,

                z0.z_2.d(4293256677L),

                composer,

                438,

                0

            )

            // Closes the outer column from the first composer.g0; the composer.q(false) after it
            // closes c0(1095293429).
            composer.q(true)

            composer.q(false)
        } else {
            // Reached only when composer.T returned false; no rows are built on this path.
            composer.W()
        }

    }

}

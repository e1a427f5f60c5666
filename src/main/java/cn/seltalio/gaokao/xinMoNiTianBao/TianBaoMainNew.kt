/*
 * Exposes package-level functions that each hand their arguments to a counterpart whose name ends
 * in Impl and return whatever that counterpart returns. Only makeContextRow changes the argument
 * order; every other function passes its arguments unchanged and in the order received. No state
 * is kept here and no call order is imposed, so every rule about the arguments lives in the Impl
 * functions. Each body is an expression with no declared return type, so the public return types
 * follow the Impl signatures, and changing an Impl return type changes this API too.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import K5.b_2
import android.content.Context
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import e0.b0_2
import e0.d1_2

// Public forwarders to the main screen's private lambda bodies.

fun makeItemContent(state: b0_2<*>) = makeItemContentImpl(state)

/**
 * Callers pass context first, but makeContextRowImpl takes navController first; keep this swap in
 * step if either signature changes.
 */
fun makeContextRow(context: Context, navController: b2.r_2) = makeContextRowImpl(navController, context)

fun makeBottomBar(tianBaoModel: TianBaoMainNewViewModel, bottomModel: BottomActionViewModel, state: b0_2<*>) = makeBottomBarImpl(tianBaoModel, bottomModel, state)

fun makePreviewSection(tianBaoModel: TianBaoMainNewViewModel, previewModel: PreviewVolunteerViewModel, bottomModel: BottomActionViewModel, navController: b2.r_2, context: Context, state: b0_2<*>, text: String) = makePreviewSectionImpl(tianBaoModel, previewModel, bottomModel, navController, context, state, text)

fun makeSidePanel(navController: b2.r_2) = makeSidePanelImpl(navController)

fun makeAuthCheck(repository: AuthRepository, state: b0_2<*>) = makeAuthCheckImpl(repository, state)

/**
 * The tag parameter uses the FilterTag type nested in TianBaoMainNewViewModel, so a row can only
 * be requested for values of that type. The label and both state handles go through untouched.
 */
fun makeFilterRow(tianBaoModel: TianBaoMainNewViewModel, tag: TianBaoMainNewViewModel.FilterTag, label: String, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>) = makeFilterRowImpl(tianBaoModel, tag, label, uiState, state, state1)

fun makeAiChoosePanel(aiModel: AIChooseViewModel, navController: b2.r_2, uiState: d1_2<*>) = makeAiChoosePanelImpl(aiModel, navController, uiState)

/**
 * The index is forwarded as given, with no range check here; handling of a negative or too-large
 * index is left to isFilterVisibleImpl.
 */
fun isFilterVisible(index: Int, tianBaoModel: TianBaoMainNewViewModel, uiState: d1_2<*>, uiState1: d1_2<*>) = isFilterVisibleImpl(index, tianBaoModel, uiState, uiState1)

fun makeAiHeader(aiModel: AIChooseViewModel) = makeAiHeaderImpl(aiModel)

fun makeAiList(aiModel: AIChooseViewModel, items: List<*>) = makeAiListImpl(aiModel, items)

fun makePairRow(state: b0_2<*>, state1: b0_2<*>) = makePairRowImpl(state, state1)

fun makeFooter(navController: b2.r_2) = makeFooterImpl(navController)

/**
 * This takes twelve b0_2 handles (state through state11) and five d1_2 handles, all passed by
 * position. Two handles of the same type can be swapped at a call site without a compile error, so
 * named arguments keep them apart.
 */
fun makeMainLayout(aiModel: AIChooseViewModel, tianBaoModel: TianBaoMainNewViewModel, navController: b2.r_2, context: Context, state: b0_2<*>, state1: b0_2<*>, state2: b0_2<*>, state3: b0_2<*>, state4: b0_2<*>, state5: b0_2<*>, state6: b0_2<*>, state7: b0_2<*>, state8: b0_2<*>, state9: b0_2<*>, state10: b0_2<*>, uiState: d1_2<*>, uiState1: d1_2<*>, uiState2: d1_2<*>, uiState3: d1_2<*>, state11: b0_2<*>, uiState4: d1_2<*>) = makeMainLayoutImpl(aiModel, tianBaoModel, navController, context, state, state1, state2, state3, state4, state5, state6, state7, state8, state9, state10, uiState, uiState1, uiState2, uiState3, state11, uiState4)

fun makeToggleRow(state: b0_2<*>, enabled: Boolean) = makeToggleRowImpl(state, enabled)

/**
 * As with isFilterVisible, the index reaches makeIndexItemImpl unchecked.
 */
fun makeIndexItem(tianBaoModel: TianBaoMainNewViewModel, index: Int) = makeIndexItemImpl(tianBaoModel, index)

fun makeAiTextField(aiModel: AIChooseViewModel, text: String) = makeAiTextFieldImpl(aiModel, text)

fun makeBottomActionRow(tianBaoModel: TianBaoMainNewViewModel, bottomModel: BottomActionViewModel, state: b0_2<*>) = makeBottomActionRowImpl(tianBaoModel, bottomModel, state)

fun makeAiEmptyState(aiModel: AIChooseViewModel) = makeAiEmptyStateImpl(aiModel)

fun makeSearchBar(tianBaoModel: TianBaoMainNewViewModel, text: String, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>) = makeSearchBarImpl(tianBaoModel, text, uiState, state, state1)

fun buildFilterItems(tianBaoModel: TianBaoMainNewViewModel, uiState: d1_2<*>, uiState1: d1_2<*>) = buildFilterItemsImpl(tianBaoModel, uiState, uiState1)

/**
 * This is one of five forwarders that also take composer and changed; the others are
 * makeDividerRow, makeScoreRow, makeAiMainScreen and makeMadeSectionA. Both values are passed
 * straight on, so the caller supplies them and nothing here adjusts changed.
 */
fun makeLabelledBlock(navController: b2.r_2, title: String, subtitle: String, flag: Boolean, firstInt: Int, secondInt: Int, composer: e0.m_2, changed: Int) = makeLabelledBlockImpl(navController, title, subtitle, flag, firstInt, secondInt, composer, changed)

fun makeDividerRow(state: b0_2<*>, state1: b0_2<*>, composer: e0.m_2, changed: Int) = makeDividerRowImpl(state, state1, composer, changed)

/**
 * Here composer and changed come last, after the two d1_2 handles, and their order matches the
 * Impl call exactly.
 */
fun makeScoreRow(tianBaoModel: TianBaoMainNewViewModel, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>, navController: b2.r_2, text: String, state2: b0_2<*>, uiState1: d1_2<*>, composer: e0.m_2, changed: Int) = makeScoreRowImpl(tianBaoModel, uiState, state, state1, navController, text, state2, uiState1, composer, changed)

fun makeAiSubmitButton(aiModel: AIChooseViewModel) = makeAiSubmitButtonImpl(aiModel)

/**
 * The repository sits between uiState3 and uiState4 in both lists, so callers that insert a new
 * handle must shift it in both places.
 */
fun makeAiMainScreen(aiModel: AIChooseViewModel, tianBaoModel: TianBaoMainNewViewModel, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>, uiState1: d1_2<*>, uiState2: d1_2<*>, uiState3: d1_2<*>, repository: AuthRepository, uiState4: d1_2<*>, uiState5: d1_2<*>, uiState6: d1_2<*>, text: String, state2: b0_2<*>, state3: b0_2<*>, composer: e0.m_2, changed: Int) = makeAiMainScreenImpl(aiModel, tianBaoModel, uiState, state, state1, uiState1, uiState2, uiState3, repository, uiState4, uiState5, uiState6, text, state2, state3, composer, changed)

fun makeCityRow(tianBaoModel: TianBaoMainNewViewModel, text: String, text1: String, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>) = makeCityRowImpl(tianBaoModel, text, text1, uiState, state, state1)

fun makeAiSearchField(aiModel: AIChooseViewModel, text: String) = makeAiSearchFieldImpl(aiModel, text)

/**
 * This takes no arguments, so every call reaches makeSpacerImpl in the same way.
 */
fun makeSpacer() = makeSpacerImpl()

fun makeActionButton(tianBaoModel: TianBaoMainNewViewModel, bottomModel: BottomActionViewModel, state: b0_2<*>) = makeActionButtonImpl(tianBaoModel, bottomModel, state)

fun makeProvinceRow(tianBaoModel: TianBaoMainNewViewModel, text: String, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>) = makeProvinceRowImpl(tianBaoModel, text, uiState, state, state1)

fun makeHeaderBar(navController: b2.r_2) = makeHeaderBarImpl(navController)

fun makeSchoolRow(tianBaoModel: TianBaoMainNewViewModel, text: String, text1: String, uiState: d1_2<*>, state: b0_2<*>, state1: b0_2<*>) = makeSchoolRowImpl(tianBaoModel, text, text1, uiState, state, state1)

/**
 * The three List<*> arguments are handed on as the same references, and the filter of type b_2 is
 * placed between text2 and text3. Because text, text2 and text3 are all strings, their positions
 * must match the Impl order exactly.
 */
fun makeResultList(tianBaoModel: TianBaoMainNewViewModel, text: String, state: b0_2<*>, uiState: d1_2<*>, state1: b0_2<*>, state2: b0_2<*>, items: List<*>, items1: List<*>, items2: List<*>, text2: String, filter: b_2, text3: String) = makeResultListImpl(tianBaoModel, text, state, uiState, state1, state2, items, items1, items2, text2, filter, text3)

fun makeTextBlock(state: b0_2<*>) = makeTextBlockImpl(state)

fun makeAiHintText(aiModel: AIChooseViewModel, text: String) = makeAiHintTextImpl(aiModel, text)

fun makeChoiceRow(state: b0_2<*>, state1: b0_2<*>) = makeChoiceRowImpl(state, state1)

fun makeProgressRow(tianBaoModel: TianBaoMainNewViewModel, text: String, state: b0_2<*>, uiState: d1_2<*>, state1: b0_2<*>, state2: b0_2<*>, items: List<*>) = makeProgressRowImpl(tianBaoModel, text, state, uiState, state1, state2, items)

/**
 * makeMadeSectionA and makeMadeSectionB are the only functions whose make prefix becomes build in
 * the Impl name, so search for buildMadeSectionAImpl when tracing them. This one takes
 * lazyItemScope, composer and changed last, after the twenty-five state, model and context values.
 */
fun makeMadeSectionA(scrollState: Z.m_2, tianBaoModel: TianBaoMainNewViewModel, navController: b2.r_2, state: b0_2<*>, state1: b0_2<*>, state2: b0_2<*>, state3: b0_2<*>, state4: b0_2<*>, context: Context, state5: b0_2<*>, uiState: d1_2<*>, state6: b0_2<*>, state7: b0_2<*>, text: String, specialFilterModel: SpecialFilterViewModel, state8: b0_2<*>, uiState1: d1_2<*>, uiState2: d1_2<*>, uiState3: d1_2<*>, uiState4: d1_2<*>, uiState5: d1_2<*>, uiState6: d1_2<*>, state9: b0_2<*>, state10: b0_2<*>, uiState7: d1_2<*>, lazyItemScope: D.c_2, composer: e0.m_2, changed: Int) = buildMadeSectionAImpl(scrollState, tianBaoModel, navController, state, state1, state2, state3, state4, context, state5, uiState, state6, state7, text, specialFilterModel, state8, uiState1, uiState2, uiState3, uiState4, uiState5, uiState6, state9, state10, uiState7, lazyItemScope, composer, changed)

/**
 * Both firstFloat and secondFloat are Float values passed in this order, so swapping them at a
 * call site compiles without complaint.
 */
fun makeMadeSectionB(navController: b2.r_2, tianBaoModel: TianBaoMainNewViewModel, text: String, state: b0_2<*>, uiState: d1_2<*>, uiState1: d1_2<*>, uiState2: d1_2<*>, state1: b0_2<*>, state2: b0_2<*>, uiState3: d1_2<*>, firstFloat: Float, secondFloat: Float) = buildMadeSectionBImpl(navController, tianBaoModel, text, state, uiState, uiState1, uiState2, state1, state2, uiState3, firstFloat, secondFloat)

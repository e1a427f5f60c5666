/*
 * Handles back presses on the form page and builds the content of its lazy list, with small
 * helpers that pass navigation and selection indexes through to the view models. The popup flags
 * are MutableState values shared between the two main functions: the list header and cards can
 * open popups, and handleBackPress closes them. handleBackPress only leaves the page when every
 * popup, search and message flag is false. tianBaoFormList always emits its rows in a fixed order:
 * the header, an optional empty hint, the cards chosen by tableType, the footers, an optional
 * evaluation entry and a final spacer.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.network.models.careers
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel

/**
 * Back press: leaves the page when nothing is open, otherwise closes the open search
 * or every open popup.
 */
private fun handleBackPress(
    aiChooseViewModel: AIChooseViewModel,
    mainViewModel: TianBaoMainNewViewModel,
    navController: b2.r_2,
    context: Context,
    firstPopupShown: MutableState<Boolean>,
    secondPopupShown: MutableState<Boolean>,
    thirdPopupShown: MutableState<Boolean>,
    fourthPopupShown: MutableState<Boolean>,
    fifthPopupShown: MutableState<Boolean>,
    sixthPopupShown: MutableState<Boolean>,
    seventhPopupShown: MutableState<Boolean>,
    eighthPopupShown: MutableState<Boolean>,
    ninthPopupShown: MutableState<Boolean>,
    tenthPopupShown: MutableState<Boolean>,
    eleventhPopupShown: MutableState<Boolean>,
    searchPanelShown: State<Boolean>,
    schoolSearchShown: State<Boolean>,
    majorSearchShown: State<Boolean>,
    careerSearchShown: State<Boolean>,
    twelfthPopupShown: MutableState<Boolean>,
    messageShown: State<Boolean>
) {
    // All seventeen flags must be false before the page is left. If even one is shown, this back
    // press only closes something.
    if (!firstPopupShown.value && !secondPopupShown.value && !thirdPopupShown.value
        && !fourthPopupShown.value && !fifthPopupShown.value
        && !sixthPopupShown.value && !seventhPopupShown.value
        && !eighthPopupShown.value && !ninthPopupShown.value
        && !tenthPopupShown.value && !eleventhPopupShown.value
        && !searchPanelShown.value && !schoolSearchShown.value && !majorSearchShown.value
        && !careerSearchShown.value && !twelfthPopupShown.value
        && !messageShown.value
    ) {
        // The safe cast passes null when context is not of that type, instead of throwing.
        backToLastPage(navController, context as? c.m_2)
    } else if (schoolSearchShown.value) {
        // The search overlays are checked before the popups, in the order school, major, career.
        // When several are open, each press dismisses only the first one still shown.
        aiChooseViewModel.onSchoolSearchDismiss()
    } else if (majorSearchShown.value) {
        aiChooseViewModel.onMajorSearchDismiss()
    } else if (careerSearchShown.value) {
        aiChooseViewModel.onCareerSearchDismiss()
    } else {
        firstPopupShown.value = false
        secondPopupShown.value = false
        thirdPopupShown.value = false
        fourthPopupShown.value = false
        fifthPopupShown.value = false
        sixthPopupShown.value = false
        seventhPopupShown.value = false
        eighthPopupShown.value = false
        ninthPopupShown.value = false
        tenthPopupShown.value = false
        eleventhPopupShown.value = false
        twelfthPopupShown.value = false
        mainViewModel.dismissMsg()
        aiChooseViewModel.dismissAll()
    }
}

/**
 * This makes the same call as the first branch of handleBackPress, but without checking any popup
 * flags.
 */
private fun navigateBack(navController: b2.r_2, context: Context) {
    backToLastPage(navController, context as? c.m_2)
}

/**
 * The index goes to the view model unchanged, with no range check here.
 */
private fun selectYouXian(mainViewModel: TianBaoMainNewViewModel, index: Int) {
    mainViewModel.setSelectYouXian(index)
}

/**
 * This also forwards the index unchanged and does no validation.
 */
private fun selectWenChongBao(mainViewModel: TianBaoMainNewViewModel, index: Int) {
    mainViewModel.setSelectWenChongBao(index)
}

/**
 * Content of the form list: the header, the school (type 0) or major (types 1 and 2) items,
 * and the state rows below them.
 */
private fun LazyListScope.tianBaoFormList(
    isSearching: Boolean,
    headerState: Z.m_2,
    mainViewModel: TianBaoMainNewViewModel,
    navController: b2.r_2,
    firstPopupShown: MutableState<Boolean>,
    secondPopupShown: MutableState<Boolean>,
    thirdPopupShown: MutableState<Boolean>,
    fourthPopupShown: MutableState<Boolean>,
    fifthPopupShown: MutableState<Boolean>,
    context: Context,
    sixthPopupShown: MutableState<Boolean>,
    firstHeaderFlag: State<Boolean>,
    seventhPopupShown: MutableState<Boolean>,
    eighthPopupShown: MutableState<Boolean>,
    title: String,
    specialFilterViewModel: SpecialFilterViewModel,
    ninthPopupShown: MutableState<Boolean>,
    secondHeaderFlag: State<Boolean>,
    matchType: State<Int>,
    thirdHeaderFlag: State<Boolean>,
    fourthHeaderFlag: State<Boolean>,
    fifthHeaderFlag: State<Boolean>,
    sixthHeaderFlag: State<Boolean>,
    tenthPopupShown: MutableState<Boolean>,
    eleventhPopupShown: MutableState<Boolean>,
    seventhHeaderFlag: State<Boolean>,
    tableType: State<Int>,
    schoolItems: State<List<MatchingSchoolSchoolFirstItem>>,
    specialItems: State<List<MatchingSchoolSpecialFirstItem>>,
    itemConfig: q0.p_2,
    editable: Boolean,
    subjectName: String,
    schoolDetailShown: MutableState<Boolean>,
    schoolTipShown: MutableState<Boolean>,
    itemTipShown: MutableState<Boolean>,
    selectedSchoolItem: MutableState<MatchingSchoolSchoolFirstItem?>,
    selectedIds: State<Set<String>>,
    score: Int,
    bottomActionViewModel: BottomActionViewModel,
    specialDetailShown: MutableState<Boolean>,
    selectedSpecialItem: MutableState<MatchingSchoolSpecialFirstItem?>,
    careerListShown: MutableState<Boolean>,
    selectedCareers: MutableState<List<careers>>,
    schoolLoadingMore: State<Boolean>,
    specialLoadingMore: State<Boolean>,
    schoolLoading: State<Boolean>,
    specialLoading: State<Boolean>,
    schoolLoadError: State<Boolean>,
    specialLoadError: State<Boolean>
) {
    // The header is always the first row. It receives this LazyListScope along with the shared
    // popup and header flags.
    item {
        TianBaoFormHeader(
            headerState, mainViewModel, navController, firstPopupShown, secondPopupShown,
            thirdPopupShown, fourthPopupShown, fifthPopupShown, context, sixthPopupShown,
            firstHeaderFlag, seventhPopupShown, eighthPopupShown, title, specialFilterViewModel,
            ninthPopupShown, secondHeaderFlag, matchType, thirdHeaderFlag, fourthHeaderFlag,
            fifthHeaderFlag, sixthHeaderFlag, tenthPopupShown, eleventhPopupShown,
            seventhHeaderFlag, this
        )
    }
    // An unknown tableType counts as empty. For example, with tableType 3 this is true and no card
    // branch below matches, so only the hint appears.
    val isListEmpty = when (tableType.value) {
        0 -> schoolItems.value.isEmpty()
        1, 2 -> specialItems.value.isEmpty()
        else -> true
    }
    // While searching, the hint is suppressed even if the list is empty.
    if (!isSearching && isListEmpty) {
        item { EmptyListHint() }
    }
    when (tableType.value) {
        // Each card receives the whole schoolItems State as well as its own item, along with the
        // shared selection and popup flags.
        0 -> items(schoolItems.value) { item ->
            SchoolFirstItemCard(
                item, itemConfig, navController, editable, subjectName, schoolDetailShown,
                schoolTipShown, itemTipShown, selectedSchoolItem, selectedIds, schoolItems
            )
        }

        // Types 1 and 2 read the same specialItems list but render it with different cards.
        1 -> items(specialItems.value) { item ->
            SpecialFirstItemCard(
                item, navController, subjectName, editable, mainViewModel, score, context,
                bottomActionViewModel, selectedIds, specialDetailShown, selectedSpecialItem,
                itemTipShown, specialItems
            )
        }

        // Only the career cards also get careerListShown and selectedCareers to write into.
        2 -> items(specialItems.value) { item ->
            CareerSpecialItemCard(
                item, mainViewModel, navController, subjectName, editable, score, context,
                bottomActionViewModel, selectedIds, specialDetailShown, selectedSpecialItem,
                itemTipShown, careerListShown, selectedCareers, specialItems
            )
        }
    }
    // Types 1 and 2 share the special loading-more flag. Any other type never shows the loading
    // footer.
    val isLoadingMore = when (tableType.value) {
        0 -> schoolLoadingMore.value
        1, 2 -> specialLoadingMore.value
        else -> false
    }
    when (tableType.value) {
        0 -> schoolLoading.value
        1, 2 -> specialLoading.value
    }
    if (isLoadingMore) {
        item { LoadingMoreFooter() }
    }
    // The end footer needs a non-empty list that is not loading, not failed and not loading more.
    // So with tableType 1, 20 items and specialLoadingMore true, the loading footer shows and this
    // one does not. The two footers never appear together.
    val showListEnd = when (tableType.value) {
        0 -> schoolItems.value.isNotEmpty() && !schoolLoading.value
                && !schoolLoadError.value && !schoolLoadingMore.value

        1, 2 -> specialItems.value.isNotEmpty() && !specialLoading.value
                && !specialLoadError.value && !specialLoadingMore.value

        else -> false
    }
    if (showListEnd) {
        item { ListEndFooter() }
    }
    // The evaluation entry is added for every matchType except 2.
    if (matchType.value != 2) {
        item { ZhiYuanPingGuEntry(navController) }
    }
    // The spacer is always the last row, whatever the type or loading state.
    item { BottomSpacer() }
}

/*
 * A composable callback with six untyped Object slots and two int slots. When invoked with a
 * ComposeContext and an Integer, it renders one of nine composables chosen by kind. Each
 * constructor fills the slots in its own order, and the matching switch branch reads them back and
 * casts each slot to the type that composable takes. The layout a constructor writes must
 * therefore match the layout its branch reads. Five constructors fix kind themselves (1, 2, 3, 4
 * and 8), and kinds 0 and 5–7 can only be set through the two constructors that take kind from the
 * caller.
 */
package cn.seltalio.gaokao.AI.widget;

import functions.TwoArgFunction;

import nav.NavController2;

import cn.seltalio.gaokao.AI.SpecialListState;
import cn.seltalio.gaokao.AI.widget.AIPrefer.MajorSelectDialogKt;
import cn.seltalio.gaokao.HomePage.favorites.FavoritesKt;
import cn.seltalio.gaokao.HomePage.favorites.FavoritesViewModel;
import cn.seltalio.gaokao.HomePage.widget.UserScoreRowKt;
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.network.models.AspirationList2026Response;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ContentSectionKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListKt;

import ui.ComposeContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SectionComposableLambda implements TwoArgFunction {
    /**
     * first to sixth hold values whose type depends on kind; the constructor that sets each kind
     * defines what each slot holds.
     */
    public final Object fifth;

    /**
     * Every branch passes intA and intB. Most place them as the two ints just before the
     * ComposeContext, but kinds 6 and 7 put intA second and only intB just before the context.
     */
    public final int intA;

    public final int intB;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object sixth;

    /**
     * Selects the branch in invoke. It must agree with the constructor used, since each branch
     * casts slots to the types that constructor stored.
     */
    public final int kind;

    public final Object first;

    /**
     * Kind comes from the last parameter, and first is typed NavController2, which fits kind 0 and
     * kind 5. Kind 0 reads second to fifth as actions and sixth as an Integer count, while kind 5
     * reads second to sixth as Sets.
     */
    public SectionComposableLambda(NavController2 state, Object action, Object aspiration, Object action2, Object subject, Object start, int major, int subjectCategory, int itemClick) {
        this.kind = itemClick;
        this.first = state;
        this.second = action;
        this.third = aspiration;
        this.fourth = action2;
        this.fifth = subject;
        this.sixth = start;
        this.intA = major;
        this.intB = subjectCategory;
    }

    /**
     * Fixes kind 8, the default branch. first holds the aspiration response and sixth the index,
     * while second to fifth hold four actions in the order the card receives them.
     */
    public SectionComposableLambda(AspirationList2026Response aspiration2026Response, Integer index, functions.NoArgFunction onDismiss, functions.NoArgFunction onAspirationSelected, functions.NoArgFunction onConfirm, functions.NoArgFunction onSearch, int current, int backIcon) {
        this.kind = 8;
        this.first = aspiration2026Response;
        this.sixth = index;
        this.second = onDismiss;
        this.third = onAspirationSelected;
        this.fourth = onConfirm;
        this.fifth = onSearch;
        this.intA = current;
        this.intB = backIcon;
    }

    /**
     * Kind comes from the last parameter; the second parameter fills intA and the eighth fills
     * intB. This layout fits kinds 6 and 7, whose branches read third as a List and sixth as a
     * one-argument callback.
     */
    public SectionComposableLambda(Object thirdDimensionAnimation, int baseResId, Object alphaAnimation, List scrollState, Object onEdit, Object selectedSubjects, functions.OneArgFunction onItemClick, int rememberScrollState, int backAlpha) {
        this.kind = backAlpha;
        this.first = thirdDimensionAnimation;
        this.intA = baseResId;
        this.second = alphaAnimation;
        this.third = scrollState;
        this.fourth = onEdit;
        this.fifth = selectedSubjects;
        this.sixth = onItemClick;
        this.intB = rememberScrollState;
    }

    /**
     * Fixes kind 4. The four strings go to first, fourth, fifth and sixth, and the two actions go
     * to second and third. This is the order case 4 reads: four strings, then two actions.
     */
    public SectionComposableLambda(String dialogTitle, String subject, String onHistoryClick, String onDeleteClick, functions.NoArgFunction onClearAll, functions.NoArgFunction onSessionClick, int onNewChatClick, int backAlpha) {
        this.kind = 4;
        this.first = dialogTitle;
        this.fourth = subject;
        this.fifth = onHistoryClick;
        this.sixth = onDeleteClick;
        this.second = onClearAll;
        this.third = onSessionClick;
        this.intA = onNewChatClick;
        this.intB = backAlpha;
    }

    /**
     * Fixes kind 1. first holds the Map, fourth the SpecialListState, second and third the two
     * actions, fifth the one-argument callback and sixth the List, matching the casts in case 1.
     */
    public SectionComposableLambda(Map selectedMajors, SpecialListState startY, functions.NoArgFunction initialBatch, functions.OneArgFunction onLoadMore, List refresh, functions.NoArgFunction onFrameCallback, int onKeywordChange, int selectedSubjects) {
        this.kind = 1;
        this.first = selectedMajors;
        this.fourth = startY;
        this.second = initialBatch;
        this.fifth = onLoadMore;
        this.sixth = refresh;
        this.third = onFrameCallback;
        this.intA = onKeywordChange;
        this.intB = selectedSubjects;
    }

    /**
     * Fixes kind 3. The modifier goes to third and the navigation controller to first, and case 3
     * reads them back from those same slots.
     */
    public SectionComposableLambda(layout.ViewModifier modifier2, NavController2 navController, FavoritesViewModel favoritesViewModel, functions.OneArgFunction onActionClick, functions.NoArgFunction onSelectedSubjects, functions.OneArgFunction navController2, int padding, int subject) {
        this.kind = 3;
        this.third = modifier2;
        this.first = navController;
        this.fourth = favoritesViewModel;
        this.fifth = onActionClick;
        this.second = onSelectedSubjects;
        this.sixth = navController2;
        this.intA = padding;
        this.intB = subject;
    }

    /**
     * Fixes kind 2. first holds the modifier, third the view model, second the action, and fourth
     * to sixth the three one-argument callbacks.
     */
    public SectionComposableLambda(layout.ViewModifier modifier2, AspirationSelectViewModel aspirationSelectViewModel, functions.NoArgFunction modifier3, functions.OneArgFunction onItemSelect, functions.OneArgFunction navHostController, functions.OneArgFunction systemUiController, int statusBarColor, int flags) {
        this.kind = 2;
        this.first = modifier2;
        this.third = aspirationSelectViewModel;
        this.second = modifier3;
        this.fourth = onItemSelect;
        this.fifth = navHostController;
        this.sixth = systemUiController;
        this.intA = statusBarColor;
        this.intB = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // obj2 is unboxed with intValue in every branch, so it must be a non-null Integer, and obj
        // is cast to ComposeContext.
        switch (this.kind) {
            case 0:
                functions.NoArgFunction $action2 = (functions.NoArgFunction) this.second;
                functions.NoArgFunction $onViewRecommendations = (functions.NoArgFunction) this.third;
                functions.NoArgFunction $onFilterRecommendations = (functions.NoArgFunction) this.fourth;
                functions.NoArgFunction $onEdit = (functions.NoArgFunction) this.fifth;
                Integer $count = (Integer) this.sixth;
                // Passes first as the controller, then the four actions from second to fifth, the
                // Integer count from sixth, and both ints.
                return AIPlanKt.AiPlanActionSections(
                        (NavController2) this.first,
                        $action2,
                        $onViewRecommendations,
                        $onFilterRecommendations,
                        $onEdit,
                        $count,
                        this.intA,
                        this.intB,
                        (ComposeContext) obj,
                        ((java.lang.Integer) obj2).intValue()
                );
            // Slots are passed as first, fourth, second, fifth, sixth, third. The Map therefore
            // leads, and the second action comes last before the ints.
            case 1:
                functions.NoArgFunction $onDismiss = (functions.NoArgFunction) this.second;
                functions.NoArgFunction $onGoClick = (functions.NoArgFunction) this.third;
                Map $supportedSubjects = (Map) this.first;
                SpecialListState $state = (SpecialListState) this.fourth;
                functions.OneArgFunction $isSubjectSelected = (functions.OneArgFunction) this.fifth;
                List $items = (List) this.sixth;
                return MajorSelectDialogKt.MajorSelectDialog($supportedSubjects, $state, $onDismiss, $isSubjectSelected, $items, $onGoClick, this.intA, this.intB, (ComposeContext) obj, ((java.lang.Integer) obj2).intValue());
            // Reads first, third, second, then fourth to sixth, so the view model is the second
            // argument even though it sits in slot third.
            case 2:
                AspirationSelectViewModel $viewModel = (AspirationSelectViewModel) this.third;
                functions.OneArgFunction $onPreviewMajor = (functions.OneArgFunction) this.fourth;
                functions.NoArgFunction $categoryTitle = (functions.NoArgFunction) this.second;
                functions.OneArgFunction $onTriggerSearch = (functions.OneArgFunction) this.fifth;
                functions.OneArgFunction $onFilterClick = (functions.OneArgFunction) this.sixth;
                return AspirationSelectDialogKt.AspirationSelectDialog(
                        (layout.ViewModifier) this.first,
                        $viewModel,
                        $categoryTitle,
                        $onPreviewMajor,
                        $onTriggerSearch,
                        $onFilterClick,
                        this.intA,
                        this.intB,
                        (ComposeContext) obj,
                        ((java.lang.Integer) obj2).intValue()
                );
            // The page modifier is taken from third and the controller from first, in the same
            // slots the kind 3 constructor wrote them to.
            case 3:
                Object $mainRequiredSubjects = this.third;
                functions.NoArgFunction $onAddMajor = (functions.NoArgFunction) this.second;
                NavController2 $subjectEngineeringCount = (NavController2) this.first;
                functions.OneArgFunction $onMajorClick = (functions.OneArgFunction) this.sixth;
                layout.ViewModifier $maxCustomGroupCount = (layout.ViewModifier) $mainRequiredSubjects;
                return FavoritesKt.FavoritesPage(
                        $maxCustomGroupCount, $subjectEngineeringCount,
                        (FavoritesViewModel) this.fourth,
                        (functions.OneArgFunction) this.fifth,
                        $onAddMajor,
                        $onMajorClick,
                        this.intA,
                        this.intB,
                        (ComposeContext) obj,
                        ((java.lang.Integer) obj2).intValue()
                );
            // Passes the strings from first, fourth, fifth and sixth, then the actions from second
            // and third.
            case 4:
                Object $mainRequiredSubjects2 = this.third;
                return UserScoreRowKt.UserScoreRow(
                        (String) this.first, (String) this.fourth,
                        (String) this.fifth, (String) this.sixth,
                        (functions.NoArgFunction) this.second,
                        (functions.NoArgFunction) $mainRequiredSubjects2, this.intA, this.intB,
                        (ComposeContext) obj, ((java.lang.Integer) obj2).intValue()
                );
            // Every slot except first is cast to Set. second is passed first among them, then
            // third to sixth in order.
            case 5:
                Set $campusRegionFilters = (java.util.Set) this.third;
                Set $joinYearFilters = (java.util.Set) this.fourth;
                Set $subjectTitle = (java.util.Set) this.fifth;
                Set $subjectLimits = (java.util.Set) this.sixth;
                Set $majorCategories = (java.util.Set) this.second;
                NavController2 $navController = (NavController2) this.first;
                return Sc_search_pageKt.StateToSetFilters(
                        $navController, $majorCategories, $campusRegionFilters, $joinYearFilters, $subjectTitle, $subjectLimits, this.intA, this.intB,
                        (ComposeContext) obj, ((java.lang.Integer) obj2).intValue()
                );
            // Slots go in field order, first to sixth, with intA placed right after first.
            case 6:
                return CareerFilterBottomSheetKt.CareerLibraryContent(
                        (java.util.List) this.first, this.intA,
                        (functions.OneArgFunction) this.second, (java.util.List) this.third,
                        (java.util.Map) this.fourth, (java.util.List) this.fifth,
                        (functions.OneArgFunction) this.sixth, this.intB,
                        (ComposeContext) obj, ((java.lang.Integer) obj2).intValue()
                );
            // Same placement as kind 6, but first is the view model, second and third are lists,
            // and fourth to sixth are one-argument callbacks.
            case 7:
                return ContentSectionKt.ContentSection(
                        (TianBaoMainNewViewModel) this.first,
                        this.intA, (java.util.List) this.second, (java.util.List) this.third,
                        (functions.OneArgFunction) this.fourth, (functions.OneArgFunction) this.fifth,
                        (functions.OneArgFunction) this.sixth, this.intB,
                        (ComposeContext) obj, ((java.lang.Integer) obj2).intValue()
                );
            // Kind 8 lands here, as does any kind outside 0–7 set through the kind-taking
            // constructors. sixth is cast to Integer and passed as the second argument.
            default:
                Object $onExportPlanCsv = this.second;
                return ZhiYuanBiaoListKt.ZhiYuanBiaoCard(
                        (AspirationList2026Response) this.first, (Integer) this.sixth,
                        (functions.NoArgFunction) $onExportPlanCsv, (functions.NoArgFunction) this.third,
                        (functions.NoArgFunction) this.fourth, (functions.NoArgFunction) this.fifth,
                        this.intA, this.intB, (ComposeContext) obj,
                        ((java.lang.Integer) obj2).intValue()
                );
        }
    }
}

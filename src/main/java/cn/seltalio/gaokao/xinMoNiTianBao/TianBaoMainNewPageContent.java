/*
 * Holds the values that TianBaoMainNewKt.createFormAction needs and supplies them through a
 * callback that takes one argument. invoke casts that argument to z_2, passes every stored field
 * followed by the cast value to createFormAction, and returns its result. Nothing is computed
 * here; the class only fixes the values at construction so the later call receives them in one set
 * order. The constructor parameters, the field declarations after mode and the createFormAction
 * argument list all share that order. Adding, removing or moving one value therefore means
 * changing all three together, or values shift silently into neighbouring slots of the same type.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import D.z_2;

import android.content.Context;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;

import Z.m_2;
import b2.r_2;
import q0.p_2;

import e0.b0_2;
import e0.d1_2;

import F5.c_2;

public final class TianBaoMainNewPageContent implements c_2 {
    /**
     * Filled from the constructor's selectedSheet parameter. It is passed to createFormAction
     * right after counter, not in first place as declared here.
     */
    public final int mode;
    public final boolean showHeader;
    public final m_2 pageState;
    public final TianBaoMainNewViewModel viewModel;
    public final r_2 scrollHelper;
    public final b0_2 schoolList;
    public final b0_2 majorList;
    public final b0_2 provinceFilter;
    public final b0_2 batchFilter;
    public final b0_2 scoreRange;
    public final Context context;
    public final b0_2 sortOrder;
    /**
     * Declared d1_2 but filled from a b0_2 parameter. Several other d1_2 fields, such as
     * selectedProvince and the bottomFlag fields, are filled the same way, so b0_2 must be
     * assignable to d1_2.
     */
    public final d1_2 selectedSchool;
    public final b0_2 selectedMajor;
    public final b0_2 searchQuery;
    public final String title;
    public final SpecialFilterViewModel specialFilterViewModel;
    public final b0_2 isLoading;
    public final d1_2 selectedProvince;
    public final d1_2 selectedBatch;
    public final d1_2 selectedScore;
    public final d1_2 expandedFilter;
    public final d1_2 filterVisible;
    public final d1_2 resultCount;
    public final b0_2 pendingAction;
    public final b0_2 pendingDialog;
    public final d1_2 sortLabel;
    public final d1_2 pageSize;
    public final d1_2 pageIndex;
    public final d1_2 totalCount;
    public final p_2 inputConfig;
    public final boolean isCompact;
    public final String tag;
    public final b0_2 listenerOne;
    public final b0_2 listenerTwo;
    public final b0_2 listenerThree;
    public final b0_2 listenerFour;
    public final d1_2 counter;
    public final BottomActionViewModel bottomActionViewModel;
    public final b0_2 bottomLabelA;
    public final b0_2 bottomLabelB;
    public final b0_2 bottomLabelC;
    public final b0_2 bottomLabelD;
    public final d1_2 bottomFlagA;
    public final d1_2 bottomFlagB;
    public final d1_2 bottomFlagC;
    public final d1_2 bottomFlagD;
    public final d1_2 bottomFlagE;
    public final d1_2 lastFlow;

    @Override
    public final Object invoke(Object obj) {
        d1_2 lastFlow = this.lastFlow;
        // A non-null argument that is not a z_2 throws ClassCastException here, before
        // createFormAction is called. The cast value goes last in the call, after every stored
        // field.
        z_2 scope = (z_2) obj;
        return TianBaoMainNewKt.createFormAction(showHeader, pageState, viewModel, scrollHelper, schoolList, majorList, provinceFilter, batchFilter, scoreRange, context, sortOrder, selectedSchool, selectedMajor, searchQuery, title, specialFilterViewModel, isLoading, selectedProvince, selectedBatch, selectedScore, expandedFilter, filterVisible, resultCount, pendingAction, pendingDialog, sortLabel, pageSize, pageIndex, totalCount, inputConfig, isCompact, tag, listenerOne, listenerTwo, listenerThree, listenerFour, counter, mode, bottomActionViewModel, bottomLabelA, bottomLabelB, bottomLabelC, bottomLabelD, bottomFlagA, bottomFlagB, bottomFlagC, bottomFlagD, bottomFlagE, lastFlow, scope);
    }

    /**
     * Parameter names do not match the fields they fill; each value lands in the field at the same
     * position. For example, the parameter selectedBatch is stored in bottomFlagA while the field
     * selectedBatch receives schoolColor, and navController becomes scrollHelper. Callers must
     * therefore order their arguments exactly as createFormAction expects them.
     */
    public TianBaoMainNewPageContent(
            boolean showHeader,
            m_2 pageState,
            TianBaoMainNewViewModel viewModel,
            r_2 navController,
            b0_2 schoolIndicator,
            b0_2 majorIndicator,
            b0_2 filterTag,
            b0_2 filterChip,
            b0_2 filterIcon,
            Context context,
            b0_2 searchInput,
            b0_2 selectedSchool,
            b0_2 selectedMajor,
            b0_2 tabState,
            String title,
            SpecialFilterViewModel specialFilterViewModel,
            b0_2 schoolSelected,
            b0_2 majorSelected,
            b0_2 schoolColor,
            b0_2 majorColor,
            b0_2 filterColor,
            d1_2 filterOpen,
            d1_2 expandedState,
            b0_2 filterValue,
            b0_2 selectedFilter,
            b0_2 filterReset,
            b0_2 selectedAdvanced,
            b0_2 advancedFilter,
            b0_2 selectedAdvancedType,
            p_2 advancedType,
            boolean viewModelTag,
            String viewModelTag2,
            b0_2 safeViewModel,
            b0_2 schoolViewModelTag,
            b0_2 schoolSearchInput,
            b0_2 selections,
            b0_2 viewModelTag3,
            int selectedSheet,
            BottomActionViewModel bottomActionViewModel,
            b0_2 gridState,
            b0_2 loadPending,
            b0_2 hasLoaded,
            b0_2 bottomAction,
            b0_2 selectedBatch,
            b0_2 selectedProvince,
            b0_2 selectedYear,
            b0_2 selectedCity,
            b0_2 selectedSchoolAction,
            b0_2 selectedIndex) {
        this.showHeader = showHeader;
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.scrollHelper = navController;
        this.schoolList = schoolIndicator;
        this.majorList = majorIndicator;
        this.provinceFilter = filterTag;
        this.batchFilter = filterChip;
        this.scoreRange = filterIcon;
        this.context = context;
        this.sortOrder = searchInput;
        this.selectedSchool = selectedSchool;
        this.selectedMajor = selectedMajor;
        this.searchQuery = tabState;
        this.title = title;
        this.specialFilterViewModel = specialFilterViewModel;
        this.isLoading = schoolSelected;
        this.selectedProvince = majorSelected;
        this.selectedBatch = schoolColor;
        this.selectedScore = majorColor;
        this.expandedFilter = filterColor;
        this.filterVisible = filterOpen;
        this.resultCount = expandedState;
        this.pendingAction = filterValue;
        this.pendingDialog = selectedFilter;
        this.sortLabel = filterReset;
        this.pageSize = selectedAdvanced;
        this.pageIndex = advancedFilter;
        this.totalCount = selectedAdvancedType;
        this.inputConfig = advancedType;
        this.isCompact = viewModelTag;
        this.tag = viewModelTag2;
        this.listenerOne = safeViewModel;
        this.listenerTwo = schoolViewModelTag;
        this.listenerThree = schoolSearchInput;
        this.listenerFour = selections;
        this.counter = viewModelTag3;
        // selectedSheet sits between viewModelTag3 and bottomActionViewModel because mode occupies
        // that slot in the createFormAction call.
        this.mode = selectedSheet;
        this.bottomActionViewModel = bottomActionViewModel;
        this.bottomLabelA = gridState;
        this.bottomLabelB = loadPending;
        this.bottomLabelC = hasLoaded;
        this.bottomLabelD = bottomAction;
        this.bottomFlagA = selectedBatch;
        this.bottomFlagB = selectedProvince;
        this.bottomFlagC = selectedYear;
        this.bottomFlagD = selectedCity;
        this.bottomFlagE = selectedSchoolAction;
        this.lastFlow = selectedIndex;
    }
}

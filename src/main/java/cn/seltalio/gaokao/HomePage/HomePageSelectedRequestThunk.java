/*
 * Holds eleven values plus a dispatch index and, when invoked with no arguments, casts the values
 * back to the types each target needs and forwards them to one of five functions in different
 * screens. Each of the five constructors fixes one index from 0 to 4 and fills every field, so the
 * target is decided by which constructor built the object. Every field except viewModel is typed
 * Object, letting one class carry strings, sets, callbacks, repositories and contexts; the field
 * names fit only the index 0 layout.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import android.content.Context;

import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.woDe.InfoViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheetKt;

import e0.b0_2;
import e0.d1_2;

import java.util.Set;

// No-argument callback whose fields hold different values per constructor; dispatchIndex picks the target.
public final class HomePageSelectedRequestThunk implements F5.a_2 {
    /**
     * Callers never pass this value; the chosen constructor sets it. It is 0 for the string-query
     * constructor, 1 for the Set constructor, 2 for the c_2 constructor, 3 for the Context
     * constructor and 4 for the item constructor.
     */
    public final int dispatchIndex;
    public final Object itemBeans;
    public final Object repository;
    /**
     * The contents depend on the constructor: a String for indices 0 and 4, a Set for 1, a c_2 for
     * 2 and a Context for 3.
     */
    public final Object searchQuery;
    public final Object showFilterSheet;
    /**
     * This is the only field typed as b0_2, and the only one that every branch passes without a
     * cast.
     */
    public final b0_2 viewModel;
    public final Object yearList;
    public final Object showGroupSheet;
    public final Object isGroupSheetLoading;
    /**
     * Holds a Q5.t_2 for indices 0 and 3, a Set for 1, a c_2 for 2 and an F5.a_2 for 4.
     */
    public final Object groupSheetData;
    public final Object activeBottomSheet;
    public final Object selectedBottomItemType;

    /**
     * Index 0 constructor. Fields are stored under the same names as the parameters, so
     * onYearSelected receives them in this parameter order.
     */
    public HomePageSelectedRequestThunk(String searchQuery, b0_2 viewModel, b0_2 showFilterSheet, b0_2 repository, b0_2 itemBeans, b0_2 yearList, b0_2 showGroupSheet, b0_2 isGroupSheetLoading, Q5.t_2 groupSheetData, b0_2 activeBottomSheet, b0_2 selectedBottomItemType) {
        this.dispatchIndex = 0;
        this.searchQuery = searchQuery;
        this.viewModel = viewModel;
        this.showFilterSheet = showFilterSheet;
        this.repository = repository;
        this.itemBeans = itemBeans;
        this.yearList = yearList;
        this.showGroupSheet = showGroupSheet;
        this.isGroupSheetLoading = isGroupSheetLoading;
        this.groupSheetData = groupSheetData;
        this.activeBottomSheet = activeBottomSheet;
        this.selectedBottomItemType = selectedBottomItemType;
    }

    @Override
    public final Object invoke() {
        // Each case reads the fields in the same order its constructor lists its parameters, so
        // arguments reach the target in the order the caller wrote them. For example, with the
        // index 3 constructor, the first three arguments of diYiCiDengLuCard are groupSheetData,
        // then searchQuery holding the Context, then isGroupSheetLoading holding the d1_2.
        switch (this.dispatchIndex) {
            case 0:
                return WeiCiChaXunKt.onYearSelected((String) this.searchQuery, this.viewModel, (b0_2) this.showFilterSheet, (b0_2) this.repository, (b0_2) this.itemBeans, (b0_2) this.yearList, (b0_2) this.showGroupSheet, (b0_2) this.isGroupSheetLoading, (Q5.t_2) this.groupSheetData, (b0_2) this.activeBottomSheet, (b0_2) this.selectedBottomItemType);
            case 1:
                // The five Set values are passed in constructor order: searchQuery,
                // isGroupSheetLoading, activeBottomSheet, selectedBottomItemType, then
                // groupSheetData.
                return Sc_search_pageKt.applySchoolSearchFilters(this.viewModel, (b0_2) this.showFilterSheet, (b0_2) this.repository, (b0_2) this.itemBeans, (Set) this.searchQuery, (Set) this.isGroupSheetLoading, (Set) this.activeBottomSheet, (Set) this.selectedBottomItemType, (Set) this.groupSheetData, (b0_2) this.yearList, (b0_2) this.showGroupSheet);
            case 2:
                return SchoolFilterKt.applyFilters((c_2) this.searchQuery, (c_2) this.showGroupSheet, (c_2) this.isGroupSheetLoading, (c_2) this.activeBottomSheet, (c_2) this.selectedBottomItemType, (c_2) this.groupSheetData, this.viewModel, (b0_2) this.showFilterSheet, (b0_2) this.repository, (b0_2) this.itemBeans, (b0_2) this.yearList);
            case 3:
                return DiYiCiDengLuKt.diYiCiDengLuCard((Q5.t_2) this.groupSheetData, (Context) this.searchQuery, (d1_2) this.isGroupSheetLoading, this.viewModel, (b0_2) this.showFilterSheet, (b0_2) this.repository, (b0_2) this.itemBeans, (b0_2) this.yearList, (b0_2) this.showGroupSheet, (InfoViewModel) this.activeBottomSheet, (b2.r_2) this.selectedBottomItemType);
            // No constructor produces an index outside 0 to 4, so this default branch serves only
            // index 4, which comes from the item constructor.
            default:
                return GroupDetailSpecialSheetKt.toggleSpecialItemSelection((MatchingSchoolSpecialItem) this.showFilterSheet, (SelectedRepository) this.repository, (String) this.searchQuery, (String) this.itemBeans, (String) this.yearList, (String) this.showGroupSheet, (String) this.isGroupSheetLoading, (Integer) this.activeBottomSheet, (Context) this.selectedBottomItemType, (F5.a_2) this.groupSheetData, this.viewModel);
        }
    }

    /**
     * Index 3 constructor. The Context is kept in searchQuery and the InfoViewModel in
     * activeBottomSheet, so those field names say nothing about the values here.
     */
    public HomePageSelectedRequestThunk(Q5.t_2 groupSheetData, Context searchQuery, d1_2 isGroupSheetLoading, b0_2 viewModel, b0_2 showFilterSheet, b0_2 repository, b0_2 itemBeans, b0_2 yearList, b0_2 showGroupSheet, InfoViewModel activeBottomSheet, b2.r_2 selectedBottomItemType) {
        this.dispatchIndex = 3;
        this.groupSheetData = groupSheetData;
        this.searchQuery = searchQuery;
        this.isGroupSheetLoading = isGroupSheetLoading;
        this.viewModel = viewModel;
        this.showFilterSheet = showFilterSheet;
        this.repository = repository;
        this.itemBeans = itemBeans;
        this.yearList = yearList;
        this.showGroupSheet = showGroupSheet;
        this.activeBottomSheet = activeBottomSheet;
        this.selectedBottomItemType = selectedBottomItemType;
    }

    /**
     * Index 2 constructor. Six c_2 values occupy the first six parameters, and all of them reach
     * applyFilters ahead of the b0_2 states.
     */
    public HomePageSelectedRequestThunk(c_2 searchQuery, c_2 showGroupSheet, c_2 isGroupSheetLoading, c_2 activeBottomSheet, c_2 selectedBottomItemType, c_2 groupSheetData, b0_2 viewModel, b0_2 showFilterSheet, b0_2 repository, b0_2 itemBeans, b0_2 yearList) {
        this.dispatchIndex = 2;
        this.searchQuery = searchQuery;
        this.showGroupSheet = showGroupSheet;
        this.isGroupSheetLoading = isGroupSheetLoading;
        this.activeBottomSheet = activeBottomSheet;
        this.selectedBottomItemType = selectedBottomItemType;
        this.groupSheetData = groupSheetData;
        this.viewModel = viewModel;
        this.showFilterSheet = showFilterSheet;
        this.repository = repository;
        this.itemBeans = itemBeans;
        this.yearList = yearList;
    }

    /**
     * Index 1 constructor. Four b0_2 values come first, then five Sets, then two more b0_2 values,
     * which is the same order applySchoolSearchFilters takes.
     */
    public HomePageSelectedRequestThunk(b0_2 viewModel, b0_2 showFilterSheet, b0_2 repository, b0_2 itemBeans, Set searchQuery, Set isGroupSheetLoading, Set activeBottomSheet, Set selectedBottomItemType, Set groupSheetData, b0_2 yearList, b0_2 showGroupSheet) {
        this.dispatchIndex = 1;
        this.viewModel = viewModel;
        this.showFilterSheet = showFilterSheet;
        this.repository = repository;
        this.itemBeans = itemBeans;
        this.searchQuery = searchQuery;
        this.isGroupSheetLoading = isGroupSheetLoading;
        this.activeBottomSheet = activeBottomSheet;
        this.selectedBottomItemType = selectedBottomItemType;
        this.groupSheetData = groupSheetData;
        this.yearList = yearList;
        this.showGroupSheet = showGroupSheet;
    }

    /**
     * Index 4 constructor. The item and repository come first, followed by five strings stored in
     * searchQuery, itemBeans, yearList, showGroupSheet and isGroupSheetLoading. Then come an
     * Integer, a Context and an F5.a_2, with the b0_2 last.
     */
    public HomePageSelectedRequestThunk(MatchingSchoolSpecialItem showFilterSheet, SelectedRepository repository, String searchQuery, String itemBeans, String yearList, String showGroupSheet, String isGroupSheetLoading, Integer activeBottomSheet, Context selectedBottomItemType, F5.a_2 groupSheetData, b0_2 viewModel) {
        this.dispatchIndex = 4;
        this.showFilterSheet = showFilterSheet;
        this.repository = repository;
        this.searchQuery = searchQuery;
        this.itemBeans = itemBeans;
        this.yearList = yearList;
        this.showGroupSheet = showGroupSheet;
        this.isGroupSheetLoading = isGroupSheetLoading;
        this.activeBottomSheet = activeBottomSheet;
        this.selectedBottomItemType = selectedBottomItemType;
        this.groupSheetData = groupSheetData;
        this.viewModel = viewModel;
    }
}

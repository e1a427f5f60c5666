/*
 * Implements a no-argument Kotlin function with no captured state that returns an initial or
 * default value from one of fifteen zero-argument methods, chosen by caseIndex. Because nothing is
 * captured, two instances built with the same index behave identically.
 */
package cn.seltalio.gaokao.School_detals;

import kotlin.jvm.functions.Function0;

public final class SchoolSearchNoArgDispatcher implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;


    public SchoolSearchNoArgDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 12 select the search page's initial values and 13 returns overviewScope();
        // 14 or any other value, such as -1, returns showHeaderEmpty().
        switch (caseIndex) {
            case 0:
                return Sc_search_pageKt.initialSearchText();
            case 1:
                return Sc_search_pageKt.initialSelectedProvince();
            case 2:
                return Sc_search_pageKt.initialSelectedType();
            case 3:
                return Sc_search_pageKt.defaultSchoolMessage();
            case 4:
                return Sc_search_pageKt.initialSelectedLevel();
            case 5:
                return Sc_search_pageKt.emptySchoolMessageState();
            case 6:
                return Sc_search_pageKt.initialSelectedNature();
            case 7:
                return Sc_search_pageKt.initialSortOrder();
            case 8:
                return Sc_search_pageKt.initialPageIndex();
            case 9:
                return Sc_search_pageKt.initialLoadingState();
            case 10:
                return Sc_search_pageKt.initialDialogVisible();
            case 11:
                return Sc_search_pageKt.initialFilterExpanded();
            case 12:
                return Sc_search_pageKt.initialSelectedTab();
            case 13:
                return School_mainKt.overviewScope();
            default:
                return School_mainKt.showHeaderEmpty();
        }
    }
}

/*
 * Implements a no-argument Kotlin function that applies one of eighteen show, hide, toggle or
 * reset actions to the single captured b0_2 state, chosen by caseIndex. Because the state is the
 * only captured value, every branch acts on the same instance and returns whatever the chosen
 * method returns.
 */
package cn.seltalio.gaokao.School_detals;

import e0.b0_2;

import kotlin.jvm.functions.Function0;

public final class SchoolDetailNoArgDispatcher implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final b0_2 state;


    public SchoolDetailNoArgDispatcher(int caseIndex, b0_2 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 16 map one-to-one to named actions. Index 17 and any other value, including
        // negatives, run hideCommonDialog, so an out-of-range index hides the common dialog
        // instead of failing.
        switch (caseIndex) {
            case 0:
                return CollegesDetailKt.toggleCollegesDetailState(state);
            case 1:
                return Sc_search_pageKt.openSearchDialog(state);
            case 2:
                return Sc_search_pageKt.closeSearchDialog(state);
            case 3:
                return Sc_search_pageKt.toggleSearchExpanded(state);
            case 4:
                return Sc_search_pageKt.resetSearchState(state);
            case 5:
                return SchoolAdmissionHistoryKt.showAdmissionOptions(state);
            case 6:
                return SchoolAdmissionHistoryKt.hideAdmissionOptions(state);
            case 7:
                return SchoolAdmissionHistoryKt.toggleAdmissionExpanded(state);
            case 8:
                return SchoolAdmissionHistoryKt.resetAdmissionSelection(state);
            case 9:
                return SchoolEnrollmentKt.showEnrollmentOptions(state);
            case 10:
                return SchoolEnrollmentKt.hideEnrollmentOptions(state);
            case 11:
                return SchoolMajorKt.showMajorOptions(state);
            case 12:
                return SchoolMajorKt.hideMajorOptions(state);
            case 13:
                return SchoolMajorKt.toggleMajorExpanded(state);
            case 14:
                return SchoolMajorKt.resetMajorSelection(state);
            case 15:
                return School_mainKt.toggleSchoolMainState(state);
            case 16:
                return TongyongKt.showCommonDialog(state);
            default:
                return TongyongKt.hideCommonDialog(state);
        }
    }
}

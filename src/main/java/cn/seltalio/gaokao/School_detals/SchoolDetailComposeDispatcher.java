/*
 * Implements a two-argument Kotlin function that forwards five captured values, navController,
 * schoolCode, viewModel, startIndex and endIndex, to one of three restart methods chosen by
 * caseIndex. It adds the composer and an unboxed int after them. Each case passes the captured
 * fields in the order the constructor received them.
 */
package cn.seltalio.gaokao.School_detals;

import kotlin.jvm.functions.Function2;

public final class SchoolDetailComposeDispatcher implements Function2 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final b2.r_2 navController;

    public final String schoolCode;

    public final SchoolDetailViewModel viewModel;

    public final int startIndex;

    public final int endIndex;


    public SchoolDetailComposeDispatcher(b2.r_2 navController, String schoolCode, SchoolDetailViewModel viewModel, int startIndex, int endIndex, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
        this.schoolCode = schoolCode;
        this.viewModel = viewModel;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 runs Sc_DetailKt, 1 runs Sc_lifeKt, and any other value, such as 2, runs
        // Sc_planRemarkKt; a null second argument makes the Integer unboxing throw
        // NullPointerException.
        switch (caseIndex) {
            case 0:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return Sc_DetailKt.restartScDetail(navController, schoolCode, viewModel, startIndex, endIndex, composer, intValue);
                }
            case 1:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return Sc_lifeKt.restartScLife(navController, schoolCode, viewModel, startIndex, endIndex, composer, intValue);
                }
            default:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return Sc_planRemarkKt.restartScPlanRemark(navController, schoolCode, viewModel, startIndex, endIndex, composer, intValue);
                }
        }
    }
}

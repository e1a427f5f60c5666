/*
 * Implements a three-argument Kotlin function. Its invoke casts the receiver, composer and changed
 * value to fixed types and forwards them to one of four static content methods chosen by
 * caseIndex. It returns whatever that method returns.
 */
package cn.seltalio.gaokao.School_detals;

import B.K0_2;

import kotlin.jvm.functions.Function3;

public final class SchoolComposableSingletonDispatcher implements Function3 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;


    public SchoolComposableSingletonDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Case 0 casts the receiver to D.c_2 and the other cases cast it to K0_2; any other index,
        // such as 3 or -1, reaches the default.
        switch (caseIndex) {
            case 0:
                return ComposableSingletons$Sc_search_pageKt.searchItemContent((D.c_2) receiver, (e0.m_2) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$SchoolAdmissionHistoryKt.admissionHistoryButtonContent((K0_2) receiver, (e0.m_2) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$SchoolEnrollmentKt.enrollmentButtonContent((K0_2) receiver, (e0.m_2) composer, (Integer) changed);
            default:
                return ComposableSingletons$School_mainKt.schoolMainButtonContent((K0_2) receiver, (e0.m_2) composer, (Integer) changed);
        }
    }
}

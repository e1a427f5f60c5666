/*
 * Implements a three-argument Kotlin function that passes the captured list, plus the invoke
 * arguments cast to Y, e0.m_2 and int, to one of three list content methods chosen by caseIndex.
 */
package cn.seltalio.gaokao.School_detals;

import B.Y;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SchoolComposeListDispatcher implements Function3 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final List list;


    public SchoolComposeListDispatcher(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        Y scope = (Y) obj;
        e0.m_2 composer = (e0.m_2) obj2;
        // Unboxing throws NullPointerException if the third argument is null; indexes other than 0
        // and 1 all run mainSummaryContent.
        int intValue = (Integer) obj3;
        switch (caseIndex) {
            case 0:
                return Sc_lifeKt.lifeListContent(list, scope, composer, intValue);
            case 1:
                return School_mainKt.mainListContent(list, scope, composer, intValue);
            default:
                return School_mainKt.mainSummaryContent(list, scope, composer, intValue);
        }
    }
}

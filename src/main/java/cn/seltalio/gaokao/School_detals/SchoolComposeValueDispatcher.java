/*
 * Implements a three-argument Kotlin function that casts its single captured value to the type the
 * chosen case expects. It hands that value, with the three invoke arguments, to one of four
 * content methods picked by caseIndex.
 */
package cn.seltalio.gaokao.School_detals;

import B.Y;

import cn.seltalio.gaokao.network.models.sc_search_response;
import cn.seltalio.gaokao.network.models.searchSchoolResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class SchoolComposeValueDispatcher implements Function3 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * Typed as Object so one class can capture a search response, a school search response, an
     * ArrayList or a SchoolHeaderState; the constructor checks nothing, so a mismatch with
     * caseIndex shows up only as a ClassCastException when invoke runs.
     */
    public final Object apiService;


    public SchoolComposeValueDispatcher(int caseIndex, Object apiService) {
        this.caseIndex = caseIndex;
        this.apiService = apiService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (caseIndex) {
            case 0:
                return Sc_search_pageKt.searchResultContent((sc_search_response) apiService, (Y) obj, (e0.m_2) obj2, (Integer) obj3);
            case 1:
                return Sc_search_pageKt.searchSchoolContent((searchSchoolResponse) apiService, (Y) obj, (e0.m_2) obj2, (Integer) obj3);
            case 2:
                return School_mainKt.mainListItemsContent((ArrayList) apiService, (Y) obj, (e0.m_2) obj2, (Integer) obj3);
            default:
                return School_mainKt.schoolHeaderContent((SchoolHeaderState) apiService, (Y) obj, (e0.m_2) obj2, (Integer) obj3);
        }
    }
}

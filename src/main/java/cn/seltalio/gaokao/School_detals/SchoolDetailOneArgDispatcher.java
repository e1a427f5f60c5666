/*
 * Implements a one-argument Kotlin function that pairs the captured b0_2 state with the invoke
 * argument, cast per case. It forwards both to one of six handlers: Sc_DetailKt for the WebView
 * cases and Sc_search_pageKt or School_mainKt for the rest.
 */
package cn.seltalio.gaokao.School_detals;

import android.content.Context;
import android.webkit.WebView;

import e0.b0_2;

import kotlin.jvm.functions.Function1;

import x0.A_2;

public final class SchoolDetailOneArgDispatcher implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final b0_2 state;


    public SchoolDetailOneArgDispatcher(int caseIndex, b0_2 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return Sc_DetailKt.createDetailWebView(state, (Context) obj);
            case 1:
                return Sc_DetailKt.updateDetailWebView(state, (WebView) obj);
            case 2:
                return Sc_search_pageKt.onSearchBarLayout(state, (A_2) obj);
            case 3:
                return Sc_search_pageKt.onSearchEffect(state, (e0.J_2) obj);
            case 4:
                return School_mainKt.onSchoolMainTextChange(state, (String) obj);
            default:
                // Written fully qualified because the simple name A_2 is already taken by the
                // x0.A_2 import used in case 2.
                return School_mainKt.onSchoolMainItemSelected(state, (z0.A_2) obj);
        }
    }
}

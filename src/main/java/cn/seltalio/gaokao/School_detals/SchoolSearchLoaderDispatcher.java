/*
 * Implements a one-argument Kotlin function with two cases, each fixed by its own constructor.
 * Index 0 casts the argument to i0_2 and calls onSearchKeyboardAction; index 1 casts it to z_2 and
 * calls buildSearchResults. Each constructor stores its values in the order its target receives
 * them.
 */
package cn.seltalio.gaokao.School_detals;

import D.z_2;

import J.i0_2;

import android.content.Context;

import e0.b0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SchoolSearchLoaderDispatcher implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final Context context;

    /**
     * Typed as Object so one field can hold a q0.p_2 for case 0 or a Function0 for case 1; second
     * likewise holds an x0.w_2 or a b2.r_2.
     */
    public final Object first;

    public final Object second;

    public final b0_2 state;


    public SchoolSearchLoaderDispatcher(Context context, q0.p_2 first, x0.w_2 second, b0_2 state) {
        this.caseIndex = 0;
        this.context = context;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    public SchoolSearchLoaderDispatcher(b0_2 state, Context context, Function0 first, b2.r_2 second) {
        this.caseIndex = 1;
        this.state = state;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                {
                    q0.p_2 first = (q0.p_2) this.first;
                    x0.w_2 second = (x0.w_2) this.second;
                    b0_2 state = this.state;
                    i0_2 action = (i0_2) obj;
                    return Sc_search_pageKt.onSearchKeyboardAction(context, first, second, state, action);
                }
            default:
                {
                    Function0 first = (Function0) this.first;
                    b2.r_2 second = (b2.r_2) this.second;
                    z_2 scope = (z_2) obj;
                    return Sc_search_pageKt.buildSearchResults(this.state, context, first, second, scope);
                }
        }
    }
}

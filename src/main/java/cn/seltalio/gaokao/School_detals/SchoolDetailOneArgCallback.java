/*
 * Implements a one-argument Kotlin function that passes the captured Z_2 state and the invoke
 * argument to one of six drag, text-layout, measure or draw callbacks. The argument is first cast
 * to the type the chosen case expects.
 */
package cn.seltalio.gaokao.School_detals;

import e0.Z_2;

import kotlin.jvm.functions.Function1;

import z0.A_2;

public final class SchoolDetailOneArgCallback implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final Z_2 state;


    public SchoolDetailOneArgCallback(Z_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 to 3 all cast to Q0.w_2; an argument of the wrong type throws
        // ClassCastException, while a null argument passes the cast and reaches the target.
        switch (caseIndex) {
            case 0:
                return Sc_lifeKt$sc_life$3$1.onLifeDragStart(state, (y0.b_2) obj);
            case 1:
                return Sc_lifeKt.onTitleTextLayout(state, (Q0.w_2) obj);
            case 2:
                return Sc_lifeKt.onSubtitleTextLayout(state, (Q0.w_2) obj);
            case 3:
                return Sc_lifeKt.onLabelTextLayout(state, (Q0.w_2) obj);
            case 4:
                return School_mainKt.onMainHeaderMeasured(state, (A_2) obj);
            default:
                return School_mainKt.onMainHeaderDraw(state, (B0.e_2) obj);
        }
    }
}

/*
 * Implements a one-argument Kotlin function that passes the captured d1_2 state and the argument,
 * cast to z0.A_2, to one of three click handlers. Index 0 goes to Sc_lifeKt; 1 and any other index
 * go to School_mainKt.
 */
package cn.seltalio.gaokao.School_detals;

import e0.d1_2;

import kotlin.jvm.functions.Function1;

import z0.A_2;

public final class SchoolLifeOneArgDispatcher implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final d1_2 state;


    public SchoolLifeOneArgDispatcher(d1_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return Sc_lifeKt.onLifeItemClick(state, (A_2) obj);
            case 1:
                return School_mainKt.onMainItemClick(state, (A_2) obj);
            default:
                return School_mainKt.onMainTabItemClick(state, (A_2) obj);
        }
    }
}

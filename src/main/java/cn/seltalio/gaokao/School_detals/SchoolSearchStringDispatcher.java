/*
 * Implements a one-argument Kotlin function that receives a selected string and forwards it, after
 * five captured values, to a handler. Index 0 calls onSearchTypeSelected and any other index calls
 * onSpecialtySelected.
 */
package cn.seltalio.gaokao.School_detals;

import android.content.Context;

import e0.b0_2;

import kotlin.jvm.functions.Function1;

public final class SchoolSearchStringDispatcher implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * Holds an Android Context and is passed first to both targets, ahead of service, state1,
     * state2 and selectionState.
     */
    public final Context repository;

    public final q0.p_2 service;

    public final x0.w_2 state1;

    public final b0_2 state2;

    public final b0_2 selectionState;


    public SchoolSearchStringDispatcher(Context repository, q0.p_2 service, x0.w_2 state1, b0_2 state2, b0_2 selectionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.service = service;
        this.state1 = state1;
        this.state2 = state2;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                {
                    b0_2 selectionState = this.selectionState;
                    // A non-String argument throws ClassCastException here, while a null argument
                    // is passed to the target unchanged.
                    String type = (String) obj;
                    return Sc_search_pageKt.onSearchTypeSelected(repository, service, state1, state2, selectionState, type);
                }
            default:
                {
                    b0_2 selectionState = this.selectionState;
                    String specialty = (String) obj;
                    return Sc_search_pageKt.onSpecialtySelected(repository, service, state1, state2, selectionState, specialty);
                }
        }
    }
}

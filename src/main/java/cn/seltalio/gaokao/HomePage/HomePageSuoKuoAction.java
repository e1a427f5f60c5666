/*
 * Stores five state objects and on invoke() forwards them to one of two functions. The constructor
 * used fixes which one, since neither constructor takes a kind. The all-b0_2 constructor sets kind
 * 1 and leads to SuoKuoZhaoXiangQingKt.resetFilters. The constructor that starts with two d1_2
 * values sets kind 0 and leads to HomePageNewKt.updateSearchDialogState.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import e0.b0_2;
import e0.d1_2;

public final class HomePageSuoKuoAction implements a_2 {
    public final int kind;
    public final b0_2 first, second, third;
    public final d1_2 fourth, fifth;

    public HomePageSuoKuoAction(b0_2 mutableState, b0_2 mutableState2,
            b0_2 mutableState3, b0_2 mutableState4, b0_2 mutableState5) {
        this.kind = 1;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
    }

    public HomePageSuoKuoAction(d1_2 state, d1_2 state2, b0_2 mutableState,
            b0_2 mutableState2, b0_2 mutableState3) {
        this.kind = 0;
        this.fourth = state;
        this.fifth = state2;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                b0_2 mutableState = this.second;
                b0_2 mutableState2 = this.third;
                return HomePageNewKt.updateSearchDialogState(this.fourth, this.fifth, this.first, mutableState,
                        mutableState2);
            default:
                // fourth and fifth are declared d1_2, but the kind-1 constructor filled them from
                // b0_2 arguments, so these casts recover the original type.
                b0_2 mutableState3 = (b0_2) this.fourth;
                b0_2 mutableState4 = (b0_2) this.fifth;
                return SuoKuoZhaoXiangQingKt.resetFilters(this.first, this.second, this.third, mutableState3,
                        mutableState4);
        }
    }
}

/*
 * Implements a no-argument Kotlin function that passes five captured b0_2 states, in constructor
 * order, to applySearchFilters for index 0 or to Readtxt for any other index. Both branches use
 * identical argument lists, so changing caseIndex changes only the target, not the data it
 * receives.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;

import e0.b0_2;

import kotlin.jvm.functions.Function0;

public final class SchoolFilterNoArgDispatcher implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final b0_2 first;

    public final b0_2 second;

    public final b0_2 third;

    public final b0_2 fourth;

    public final b0_2 fifth;


    /**
     * The parameter order after caseIndex matches the argument order of both targets, so first
     * through fifth keep their positions from construction to call.
     */
    public SchoolFilterNoArgDispatcher(int caseIndex, b0_2 first, b0_2 second, b0_2 third, b0_2 fourth, b0_2 fifth) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    b0_2 fourth = this.fourth;
                    b0_2 fifth = this.fifth;
                    return Sc_search_pageKt.applySearchFilters(first, second, third, fourth, fifth);
                }
            default:
                {
                    b0_2 fourth = this.fourth;
                    b0_2 fifth = this.fifth;
                    return SchoolFilterKt.Readtxt(first, second, third, fourth, fifth);
                }
        }
    }
}

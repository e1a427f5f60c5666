/*
 * Implements a no-argument Kotlin function that, when invoked, runs one of four deferred actions
 * on four captured values. The first two constructors fix caseIndex at 0 and 1, and each takes its
 * arguments in the order its target receives them. The five-argument constructor takes an explicit
 * index; case 2 and the default read its fields in the same order it received them.
 */
package cn.seltalio.gaokao.School_detals;

import android.content.Context;

import e0.Z_2;
import e0.a0_2;
import e0.b0_2;
import e0.d1_2;

import kotlin.jvm.functions.Function0;

public final class SchoolDetailDeferredDispatcher implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final Object first;

    public final Object fourth;

    /**
     * Typed d1_2 but assigned a0_2 and b0_2 values by the constructors, so both types must be
     * assignable to d1_2. Cases 0 and 1 cast it back to a0_2 and case 2 casts it to b0_2, while
     * the default passes it on uncast.
     */
    public final d1_2 third;

    public final Object second;


    public SchoolDetailDeferredDispatcher(b0_2 first, Z_2 fourth, a0_2 third, b0_2 second) {
        this.caseIndex = 0;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
    }

    public SchoolDetailDeferredDispatcher(b0_2 first, b0_2 second, a0_2 third, b0_2 fourth) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public SchoolDetailDeferredDispatcher(Object first, Object second, Object fourth, b0_2 third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Sc_lifeKt$sc_life$3$1.onLifeDragEnd((b0_2) first, (Z_2) fourth, (a0_2) third, (b0_2) second);
            case 1:
                return Sc_lifeKt.onLifeConfirm((b0_2) first, (b0_2) second, (a0_2) third, (b0_2) fourth);
            case 2:
                return SchoolAdmissionHistoryKt.confirmAdmissionFilter((b0_2) first, (b0_2) second, (b0_2) fourth, (b0_2) third);
            default:
                return School_mainKt.loadSchoolMainData((SchoolDetailViewModel) first, (String) second, (Context) fourth, third);
        }
    }
}

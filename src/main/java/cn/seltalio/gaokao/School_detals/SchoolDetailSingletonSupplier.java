/*
 * Implements a no-argument Kotlin function that casts its single captured value to the type the
 * chosen case needs. It returns the result of one of four lookups or callbacks.
 */
package cn.seltalio.gaokao.School_detals;

import D.K_2;

import e0.Z_2;

import kotlin.jvm.functions.Function0;

import v.J0_2;

public final class SchoolDetailSingletonSupplier implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final Object value;


    public SchoolDetailSingletonSupplier(int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Sc_lifeKt$sc_life$2$3$1$1.currentPageValue((J0_2) value);
            case 1:
                return Sc_lifeKt$sc_life$3$1.onLifeDragCancel((Z_2) value);
            case 2:
                return Sc_search_pageKt$SchoolList$2$1.checkListScroll((K_2) value);
            default:
                // Every index other than 0 to 2 reaches here, where the value must be a Function0
                // or the cast throws ClassCastException.
                return SubjectConstructionDetailKt.invokeCallback((Function0) value);
        }
    }
}

/*
 * One-argument callback that sends its argument to one of nine functions chosen by the kind fixed
 * at construction, casting it to the parameter type that function takes and returning the
 * function's result. Kind 8 and every value outside 0 to 7 go to showAdmissionBadge.
 */
package cn.seltalio.gaokao.School_detals;

import b2.W_2;

import z0.A_2;

public final class SchoolFunctionAdapter implements F5.c_2 {
    public final int kind;

    public SchoolFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Cases 0 to 2 cast the argument to String, so any other type fails here with
                // ClassCastException.
                return Sc_search_pageKt$SchoolList$loadData$1.toLevelCode((String) p1);
            case 1:
                return Sc_search_pageKt$SchoolList$loadData$1.toProvinceCode((String) p1);
            case 2:
                return Sc_search_pageKt$SchoolList$loadData$1.appendCategorySuffix((String) p1);
            case 3:
                return Sc_search_pageKt.handleLoadResult((e0.J_2) p1);
            case 4:
                return SchoolEnrollmentHisDetailKt.popUpToInclusive((W_2) p1);
            case 5:
                return School_mainKt.showLqlItemState((A_2) p1);
            case 6:
                return School_mainKt.showMainScreenFooter((B0.e_2) p1);
            case 7:
                return School_mainKt.showAdmissionItem((W_2) p1);
            default:
                return School_mainKt.showAdmissionBadge((b2.J_2) p1);
        }
    }
}

/*
 * Routes a single argument to one of eight functions chosen by kind. Nothing is captured besides
 * the kind, so the instance holds no per-call state of its own.
 */
package cn.seltalio.gaokao.admission;

import b2.J_2;
import b2.W_2;

public final class LqlDispatchLambda implements F5.c_2 {
    // selects which function this lambda forwards to
    public final int kind;

    public LqlDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument's runtime type must match the branch. Kinds 0 to 3 expect a String, 4 a
        // B0.e_2, 5 a z0.A_2, 6 a J_2, and any other kind a W_2. A mismatch throws
        // ClassCastException when invoked, not when constructed.
        switch (kind) {
            case 0:
                return LQL_main_pageKt$LQL_main_page$7.mapProvinceToCode((String) arg);
            case 1:
                return LQL_main_pageKt$LQL_main_page$7.appendLeiSuffix((String) arg);
            case 2:
                return LQL_main_pageKt$LQL_main_page$7.keepAsIs((String) arg);
            case 3:
                return LQL_search_pageKt.ignoreSearchTextChange((String) arg);
            case 4:
                return LQL_xiangQingKt.handleEventAction((B0.e_2) arg);
            case 5:
                return LQL_xiangQingKt.handleSpecialAction((z0.A_2) arg);
            case 6:
                return LQL_xiangQingKt.itemSection((J_2) arg);
            default:
                return LQL_xiangQingKt.buildContent((W_2) arg);
        }
    }
}

/*
 * Holds one untyped captured value and casts it at invoke time to the type its kind needs: K_2 for
 * 0, J0_2 for 1, F5.a_2 for 2, and F5.c_2 otherwise.
 */
package cn.seltalio.gaokao.admission;

import D.K_2;

import v.J0_2;

public final class LqlNoArgLambda implements F5.a_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final Object captured;

    public LqlNoArgLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Because the field is Object, a mismatched value is accepted by the constructor and only
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                return LQL_main_pageKt$LQL_main_page$2$1.getVisibleItemInfo((K_2) captured);
            case 1:
                return LQL_xiangQingKt$LQL_xiangQing$3.scrollPosition((J0_2) captured);
            case 2:
                return LQL_search_pageKt.onClearHistoryClick((F5.a_2) captured);
            default:
                return LQL_search_pageKt.clearSearchText((F5.c_2) captured);
        }
    }
}

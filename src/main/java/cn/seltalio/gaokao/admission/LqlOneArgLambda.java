/*
 * Pairs one untyped captured value with a single call-time argument, and each kind fixes both
 * types. Kind 0 needs a d1_2 and an Integer, kind 1 an F5.c_2 and a String, and any other kind an
 * a0_2 and a q1.c_2.
 */
package cn.seltalio.gaokao.admission;

import e0.a0_2;
import e0.d1_2;

public final class LqlOneArgLambda implements F5.c_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final Object captured;

    public LqlOneArgLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * A wrong pairing is not caught at construction and only fails here, as a ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return LQL_main_pageKt.schoolItemKey((d1_2) captured, (Integer) arg);
            case 1:
                return LQL_search_pageKt.onSearchTextChange((F5.c_2) captured, (String) arg);
            default:
                return LQL_xiangQingKt.admissionRateTheme((a0_2) captured, (q1.c_2) arg);
        }
    }
}

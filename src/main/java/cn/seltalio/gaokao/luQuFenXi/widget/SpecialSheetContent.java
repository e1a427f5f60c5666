/*
 * A Function3 that passes a scope, a Composer and an Integer, together with one stored d1_2 state,
 * to one of three unmatchedSpecialsHeader functions in different sheet files. The id chosen at
 * construction picks which function is called.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import F5.Function3;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialItemBottomSheetKt;

import e0.Composer;
import e0.d1_2;

public final class SpecialSheetContent implements Function3 {
    public final int id;
    public final d1_2 state;

    public SpecialSheetContent(d1_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int id = this.id;
        D.c_2 scope = (D.c_2) obj;
        Composer composer = (Composer) obj2;
        // obj3 is unboxed before the switch, so a null third argument throws NullPointerException
        // before any branch runs.
        int intValue = (Integer) obj3;
        switch (id) {
            case 0:
                return LuQuFenXiSpecialSheetKt.unmatchedSpecialsHeader(state, scope, composer, intValue);
            case 1:
                return SpecialGroupBottomSheetKt.unmatchedSpecialsHeader(state, scope, composer, intValue);
            // Every id other than 0 or 1 reaches SpecialItemBottomSheetKt.
            default:
                return SpecialItemBottomSheetKt.unmatchedSpecialsHeader(state, scope, composer, intValue);
        }
    }
}

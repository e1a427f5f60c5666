/*
 * Stores one untyped value and builds one of four sections from it, given a first argument, a
 * composer and an Integer at call time. The types of both the stored value and the first argument
 * change with the kind.
 */
package cn.seltalio.gaokao.admission;

import B.Y;

import cn.seltalio.gaokao.network.models.testSchoolDetailNew_list;

import e0.d1_2;

public final class LqlSectionLambda implements F5.f_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final Object captured;

    public LqlSectionLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kind 0 needs a testSchoolDetailNew_list with a Y argument, kind 1 a d1_2 and kind 2 a
        // b2.r_2 (both with a D.c_2), and any other kind a String with an F5.e_2. A mismatch
        // throws ClassCastException only on invoke.
        switch (kind) {
            case 0:
                return LQL_main_pageKt.buildSpecialTags((testSchoolDetailNew_list) captured, (Y) arg1, (e0.m_2) arg2, (Integer) arg3);
            case 1:
                return LQL_main_pageKt.buildEmptyScoreItem((d1_2) captured, (D.c_2) arg1, (e0.m_2) arg2, (Integer) arg3);
            case 2:
                return LQL_main_pageKt.buildVipBanner((b2.r_2) captured, (D.c_2) arg1, (e0.m_2) arg2, (Integer) arg3);
            default:
                return LQL_search_pageKt.renderSearchInnerField((String) captured, (F5.e_2) arg1, (e0.m_2) arg2, (Integer) arg3);
        }
    }
}

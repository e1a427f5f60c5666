/*
 * Captures a navigation controller and a d1_2 state and forwards four call-time arguments, cast to
 * D.c_2, Integer, e0.m_2 and Integer, to the main page item builder for kind 0. Any other kind
 * goes to ShuJu's data item renderer.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.ShuJu.ShuJuKt;

import e0.d1_2;

public final class LqlFourArgLambda implements F5.g_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final b2.r_2 navController;
    public final d1_2 state;

    public LqlFourArgLambda(int kind, b2.r_2 navController, d1_2 state) {
        this.kind = kind;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (kind) {
            case 0:
                return LQL_main_pageKt.mainPageItem(this.navController, this.state, (D.c_2) arg1, (Integer) arg2, (e0.m_2) arg3, (Integer) arg4);
            default:
                return ShuJuKt.renderDataItem(this.navController, this.state, (D.c_2) arg1, (Integer) arg2, (e0.m_2) arg3, (Integer) arg4);
        }
    }
}

/*
 * Stores a session, a name, a year and a batch number and, on a two-argument call, passes all four
 * plus those arguments to one of three screen functions selected by kind.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import b2.r_2;

import e0.m_2;

import cn.seltalio.gaokao.ZhiShu.XinChouKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;

// Forwards a composable (composer, flags) call to the screen selected by kind.
public final class HomeRankingDispatcher implements e_2 {
    public final int kind;
    public final String name;

    public final int year;

    public final r_2 session;

    public final int batch;

    /**
     * With four arguments the last int is batch, not kind; kind is fixed at 0, so the
     * five-argument form is needed to reach the other two targets.
     */
    public HomeRankingDispatcher(r_2 session, String name, int year, int batch) {
        this.kind = 0;
        this.name = name;
        this.year = year;
        this.session = session;
        this.batch = batch;
    }

    public HomeRankingDispatcher(r_2 session, String name, int year, int batch, int kind) {
        this.kind = kind;
        this.session = session;
        this.name = name;
        this.year = year;
        this.batch = batch;
    }

    @Override
    public Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0:
                return ShouYeReSouBangDanKt.invokeListCard(session, name,year, batch, (m_2) value1, (Integer) value2);
            case 1:
                return XinChouKt.showXinChou(session, name, year, batch, (m_2) value1, (Integer) value2);
            // Kinds other than 0 and 1 reach here.
            default:
                return ChaZhiYe_SouSuoKt.invokeChaZhiYeSouSuo(session, name, year, batch, (m_2) value1, (Integer) value2);
        }
    }
}

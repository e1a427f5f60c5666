/*
 * Holds a session and an int code and, on a two-argument call, passes them followed by those
 * arguments to one of eleven screens spread across several feature packages. The kind given at
 * construction fixes which screen runs; every branch shares the same argument shape, so adding a
 * screen takes only one more case.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import b2.r_2;

import e0.m_2;

import cn.seltalio.gaokao.ShuJu.CaoZuoZhiNanKt;
import cn.seltalio.gaokao.ZhiShu.ZhuanYeKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_mainKt;
import cn.seltalio.gaokao.luQuFenXi.widget.HeaderSectionKt;
import cn.seltalio.gaokao.vip.FuWuXieYiKt;
import cn.seltalio.gaokao.vip.QuanYiJieShaoKt;
import cn.seltalio.gaokao.vip.VipBangZhuZhongXinKt;
import cn.seltalio.gaokao.woDe.SettingKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewDemoKt;

// Forwards a composable (composer, flags) call to the screen selected by kind.
public final class HomeSearchDispatcher implements e_2 {
    public final int kind;
    public final r_2 session;

    /**
     * Forwarded as the second argument to every target, right after session.
     */
    public final int code;

    /**
     * kind comes last, after the two values every target receives.
     */
    public HomeSearchDispatcher(r_2 session, int code, int kind) {
        this.kind = kind;
        this.session = session;
        this.code = code;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Each branch casts o1 to m_2 and o2 to Integer before the call; mismatched types raise
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ShouYeReSouBangDanKt.invokeShouYeReSouBangDan(session,code, (m_2) o1, (Integer) o2);
            case 1:
                return CaoZuoZhiNanKt.renderCaoZuoZhiNan(session,code, (m_2) o1, (Integer) o2);
            case 2:
                return ZhuanYeKt.renderZhuanYeScreen(session,code, (m_2) o1, (Integer) o2);
            case 3:
                return ChaZhuanYe_SearchKt.updateChaZhuanYeSearch(session,code, (m_2) o1, (Integer) o2);
            case 4:
                return ChaZhuanYe_mainKt.recomposeCZYPage(session,code, (m_2) o1, (Integer) o2);
            case 5:
                return HeaderSectionKt.headerSectionContent(session,code,(m_2) o1, (Integer) o2);
            case 6:
                return FuWuXieYiKt.recomposePage(session,code, (m_2) o1, (Integer) o2);
            case 7:
                return QuanYiJieShaoKt.quanYiJieShaoContent(session,code, (m_2) o1, (Integer) o2);
            case 8:
                return VipBangZhuZhongXinKt.vipBangZhongXinUpdate(session,code, (m_2) o1, (Integer) o2);
            case 9:
                return SettingKt.settingsRecompose(session,code, (m_2) o1, (Integer) o2);
            // Kind 10 and any kind outside 0 to 9 end up here.
            default:
                return TianBaoMainNewDemoKt.recomposeMainNewDemo(session, code, (m_2) o1, (Integer) o2);

        }
    }
}

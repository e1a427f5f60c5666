/*
 * Stores a session, a name, a code string and a year and, on a two-argument call, forwards them in
 * that fixed order to one of four screen functions chosen by kind. Of the three constructors, two
 * fix kind through parameter order alone and one takes it explicitly.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import b2.r_2;

import e0.m_2;

import cn.seltalio.gaokao.School_detals.SchoolAdmissionHistoryKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoKt;
import cn.seltalio.gaokao.woDe.AgreementPageKt;

// Forwards a composable (composer, flags) call to the screen selected by kind.
public final class HomeSchoolBinaryDispatcher implements e_2 {
    public final int kind;
    public final r_2 session;

    public final String name;

    public final String code;

    public final int year;

    /**
     * Putting name before session selects kind 1, the admission history screen.
     */
    public HomeSchoolBinaryDispatcher(String name, r_2 session, String code, int year) {
        this.kind = 1;
        this.name = name;
        this.session = session;
        this.code = code;
        this.year = year;
    }
    /**
     * Session-first order selects kind 3, which has no case label and so takes the default branch.
     */
    public HomeSchoolBinaryDispatcher(r_2 session, String name, String code, int year) {
        this.kind = 3;
        this.session = session;
        this.name = name;
        this.code = code;
        this.year = year;
    }
    public HomeSchoolBinaryDispatcher(String name, String code, r_2 session, int year, int kind) {
        this.kind = kind;
        this.name = name;
        this.code = code;
        this.session = session;
        this.year = year;
    }
    @Override
    public Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0:
                return ReSouXiangQingKt.recomposeReSouXiangQing(session, name, code, year, (m_2) value1, (Integer) value2);
            case 1:
                return SchoolAdmissionHistoryKt.admissionScreenRestart(session, name, code, year, (m_2) value1, (Integer) value2);
            case 2:
                return YuanXiaoKt.showYuanXiao(session, name, code,year, (m_2) value1, (Integer) value2);
            // Reached for kind 3 and for any value not 0, 1 or 2.
            default:
                return AgreementPageKt.updateAgreementPage(session, name, code, year, (m_2) value1, (Integer) value2);

        }
    }
}

/*
 * Stores a list, an index, a one-argument callback and flags. It forwards them unchanged, with the
 * composer and changed arguments, to one of two static content functions chosen by kind. The list
 * is kept by reference in a field, so changes the caller makes to it before invoke are seen by the
 * target.
 */
package cn.seltalio.gaokao.HomePage.hotSchool;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import e0.m_2;

import java.util.List;

public final class HotSchoolListComposeDispatcher implements F5.e_2 {
    public final F5.c_2 action;
    public final int flags;
    public final int index;
    public final List items;
    // which lambda body this instance runs
    public final int kind;

    public HotSchoolListComposeDispatcher(List items, int index, F5.c_2 action, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                final List list = this.items;
                m_2 composer = (m_2) p0;
                int changed = (Integer) p1;
                return ProvinceSchoolPagerKt.categoryTabsContent(list, this.index, this.action, this.flags, composer, changed);
            // Every kind other than 0, including negative values, calls jobTabRowContent.
            default:
                List list2 = this.items;
                m_2 composer2 = (m_2) p0;
                int changed2 = (Integer) p1;
                return CareerAnalysisDialogKt.jobTabRowContent(list2, this.index, this.action, this.flags, composer2, changed2);
        }
    }
}

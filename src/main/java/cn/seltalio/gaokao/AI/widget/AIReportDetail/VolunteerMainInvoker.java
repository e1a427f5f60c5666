/*
 * Wraps another F5.e_2 and an index. On invoke it hands both, with the arguments cast to e0.m_2
 * and Integer, to volunteerMainSection when sectionType is 0 or to doubleBackToExitContent
 * otherwise.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.MainActivityKt;

public final class VolunteerMainInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    /**
     * The wrapped function is passed along unchanged; this class never calls it itself.
     */
    public final F5.e_2 inner;
    public final int index;

    public VolunteerMainInvoker(int index, int sectionType, F5.e_2 inner) {
        this.sectionType = sectionType;
        this.inner = inner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        switch (sectionType) {
            case 0:
                return VolunteerDetailSectionKt.volunteerMainSection(inner, index, composer, changed);

            default:
                return MainActivityKt.doubleBackToExitContent(inner, index, composer, changed);

        }
    }
}

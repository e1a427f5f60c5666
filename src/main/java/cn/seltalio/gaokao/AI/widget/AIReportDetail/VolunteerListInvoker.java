/*
 * Holds a list and a b2.r_2. On a two-argument invoke it passes both, with the arguments cast to
 * e0.m_2 and Integer, to volunteerSectionRows when sectionType is 0, or to volunteerSectionRowsAlt
 * for any other value.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import java.util.List;

public final class VolunteerListInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final List items;
    public final b2.r_2 model;

    /**
     * The constructor takes the model before the list, while both targets receive the list first.
     */
    public VolunteerListInvoker(b2.r_2 model, List items, int sectionType) {
        this.sectionType = sectionType;
        this.items = items;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        switch (sectionType) {
                case 0:
            return VolunteerDetailSectionKt.volunteerSectionRows(items, model, composer, changed);
                default:
            return VolunteerDetailSectionKt.volunteerSectionRowsAlt( items, model, composer, changed);
        }
    }
}

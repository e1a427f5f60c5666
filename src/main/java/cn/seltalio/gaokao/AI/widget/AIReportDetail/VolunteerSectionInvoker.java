/*
 * Holds a list, a b2.r_2 and an index. On a two-argument invoke it forwards them in that order,
 * with the arguments cast to e0.m_2 and Integer, to volunteerIndexedSectionRows for sectionType 0
 * or to volunteerIndexedSectionRowsAlt for any other value.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import java.util.List;

public final class VolunteerSectionInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final List items;
    public final b2.r_2 model;
    public final int index;

    public VolunteerSectionInvoker(List items, b2.r_2 model, int index, int sectionType) {
        this.sectionType = sectionType;
        this.items = items;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        // The cast unboxes arg2, so a null there throws NullPointerException before either
        // function runs.
        int changed = (Integer) arg2;
        switch (sectionType) {
                case 0:
            return VolunteerDetailSectionKt.volunteerIndexedSectionRows(items, model, index, composer, changed);
                default:
            return VolunteerDetailSectionKt.volunteerIndexedSectionRowsAlt(items, model, index, composer, changed);
        }
    }
}

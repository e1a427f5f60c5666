/*
 * Holds one string. On a two-argument invoke it renders the string through volunteerDetailLabel
 * when sectionType is 0, or through searchHintItem for any other value, forwarding the arguments
 * cast to e0.m_2 and Integer.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;

public final class VolunteerRankInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final String name;

    public VolunteerRankInvoker(String name, int sectionType) {
        this.sectionType = sectionType;
        this.name = name;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        // Any nonzero code, negative or positive, selects the search hint.
        switch (sectionType) {
                case 0:
                    return VolunteerDetailSectionKt.volunteerDetailLabel(name, composer, changed);
                default:
                    return RankPageKt.searchHintItem(name, composer, changed);
        }
    }
}

/*
 * Binds one AIReportData and an index. On a two-argument invoke it renders either the score card
 * or the preference card, passing the arguments through after casting them to e0.m_2 and Integer.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.AI.AIReportData;

public final class StudentInfoInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final AIReportData data;
    public final int index;

    public StudentInfoInvoker(AIReportData data, int index, int sectionType) {
        this.sectionType = sectionType;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        // Only 0 selects the score card; 1, -1 or any other value falls to the preference card.
        switch (sectionType) {
                case 0:
            return StudentInfoSectionKt.studentScoreCardContent(data, index, composer, changed);
                default:
            return StudentInfoSectionKt.studentPreferenceCardContent(data, index, composer, changed);

        }
    }
}

/*
 * Stores a label, a list and an index once, then on each two-argument invoke casts the arguments
 * to e0.m_2 and Integer and forwards them with the stored values to one of four section-rendering
 * functions chosen by sectionType.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.luQuFenXi.widget.major.HistoryScoreSectionKt;
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.ZhiYuanZongLanSectionKt;

import java.util.List;

public final class HistoryScoreInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final String label;
    public final List items;

    public final int index;

    /**
     * Both constructors fill the same four fields. They differ only in whether the string or the
     * list comes first, so a caller can use either argument order.
     */
    public HistoryScoreInvoker(String label, List items, int index, int sectionType) {
        this.sectionType = sectionType;
        this.label = label;
        this.items = items;
        this.index = index;
    }

    public HistoryScoreInvoker(List items, String chartTitle, int index, int sectionType) {
        this.sectionType = sectionType;
        this.items = items;
        this.label = chartTitle;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        // Any sectionType other than 0, 1 or 2, negatives included, falls to the risk-tag row; for
        // example 7 renders invokeRiskTagRow.
        switch (sectionType) {
                case 0:
                    return StudentInfoSectionKt.preferenceItemContent(label, items, index, composer, changed);
                case 1:
            return HistoryScoreSectionKt
                    .renderHistoryScoreSectionAlt(label, items, index, composer, changed);
                case 2:
            return HistoryScoreSectionKt
                    .renderHistoryScoreSection(label, items, index, composer, changed);
                default:
                    return ZhiYuanZongLanSectionKt
                            .invokeRiskTagRow(label, items, index, composer, changed);
        }
    }
}

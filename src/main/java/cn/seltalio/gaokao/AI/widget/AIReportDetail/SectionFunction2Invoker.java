/*
 * Captures a row index, a title, a subtitle and a level. On a two-argument invoke it forwards
 * them, with the arguments cast to e0.m_2 and Integer, to one of three row-drawing functions
 * chosen by sectionType.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.luQuFenXi.widget.AdmissionAnalysisSectionKt;
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.TiaoZhengJianYiSectionKt;

public final class SectionFunction2Invoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final int rowIndex;
    public final String title;
    public final String subtitle;
    public final int level;

    /**
     * The constructor takes level second, but every target receives it last, after title and
     * subtitle; swapping the two ints here would pass the row index as the level.
     */
    public SectionFunction2Invoker(int rowIndex, int level, int sectionType, String title, String subtitle) {
        this.sectionType = sectionType;
        this.rowIndex = rowIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
    }

    /**
     * Fixes sectionType at 1, so instances built this way always render through tagItemContent.
     */
    public SectionFunction2Invoker(int rowIndex, int level, String title, String subtitle) {
        this.sectionType = 1;
        this.rowIndex = rowIndex;
        this.level = level;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case casts the arguments in its own block so the local names can repeat. Any code
        // other than 0 or 1 uses invokeSuggestionItem.
        switch (sectionType) {
            case 0: {
                e0.m_2 composer = (e0.m_2) arg1;
                int changed = (Integer) arg2;
                return PriorityActionSectionKt.priorityItemRowContent(rowIndex, title,
                        subtitle, level, composer, changed);
            }
            case 1: {
                e0.m_2 composer = (e0.m_2) arg1;
                int changed = (Integer) arg2;
                return AdmissionAnalysisSectionKt.tagItemContent(rowIndex, title, subtitle, level, composer, changed);
            }
            default: {
                e0.m_2 composer = (e0.m_2) arg1;
                int changed = (Integer) arg2;
                return TiaoZhengJianYiSectionKt.invokeSuggestionItem(rowIndex, title, subtitle, level, composer, changed);
            }
        }
    }
}

/*
 * Keeps a list and an index and, when invoked with two arguments, casts them to e0.m_2 and Integer
 * and hands all four values to one of eight list-based section functions picked by sectionType.
 * Each target receives them in the same order: items, index, composer, changed.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.ZhiShu.GaoKaoKt;
import cn.seltalio.gaokao.chaZhuanYe.JiuYeFenXiKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import java.util.List;

public final class ReportSectionInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数
    public final List items;
    public final int index;


    /**
     * The constructor's argument order puts the selector last, after items and index.
     */
    public ReportSectionInvoker(List items, int index, int sectionType) {
        this.sectionType = sectionType;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int sectionType = this.sectionType;
        e0.m_2 composer = (e0.m_2) arg1;
        int changed = (Integer) arg2;
        // Codes 0 to 6 map one-to-one onto the cases. 7 and every other value, negatives included,
        // reach salaryTableContent.
        switch (sectionType) {
            case 0:
        return PriorityActionSectionKt.actionSuggestionCardContent(items,
                index, composer, changed);
            case 1:
        return PriorityActionSectionKt.prioritySuggestionCardContent(items,
                index, composer, changed);
            case 2:
        return ReportInterpretationSectionKt.invokeRegionDistributionBarChart(items,
                index, composer, changed);
            case 3:
        return School_mainKt
                .showRankingLineChart(items, index, composer, changed);
            case 4:
        return GaoKaoKt.invokeGSGK(items,
                index, composer, changed);
            case 5:
        return JiuYeFenXiKt.enterpriseTypeItem(items, index, composer,
                changed);
            case 6:
        return JiuYeFenXiKt.enterpriseDirectionItem(items, index, composer,
                changed);
            default:
 return CareerAnalysisDialogKt.
        salaryTableContent(items, index, composer, changed);
        }
    }
}

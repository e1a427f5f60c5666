/*
 * Delivers one of eight report sections through a single two-argument function. Each section takes
 * one payload object and three ints, and kind decides both the target and the type payload is cast
 * to. The general constructor accepts any payload with an explicit kind. The String constructor
 * fixes kind 3 for a legend item. invoke casts its first argument to m_2 and unboxes its second to
 * int.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.AI.AIReportData;
import cn.seltalio.gaokao.AI.FillStrategyData;
import cn.seltalio.gaokao.AI.PriorityActionData;
import cn.seltalio.gaokao.LuQuLv.LQL_xiangQingKt;
import cn.seltalio.gaokao.network.models.admissionDetailResponse;

public final class ReportSectionLambda implements F5.e_2 {
    public final int kind;
    /**
     * Must match kind: FillStrategyData for 0, KeyVolunteerData for 1, PriorityActionData for 2,
     * String for 3, ReportInterpretationData for 4, RiskReminderData for 5, AIReportData for 6,
     * and admissionDetailResponse otherwise. A mismatch throws ClassCastException at invoke, but a
     * null payload passes every cast.
     */
    public final Object payload;
    public final int first;
    public final int second;
    public final int third;

    /**
     * kind is taken last. Passing kind 3 here with a String payload has the same effect as the
     * String constructor.
     */
    public ReportSectionLambda(Object payload, int first, int second, int third, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind to 3, so the text is always rendered as a legend item.
     */
    public ReportSectionLambda(String text, int first, int second, int third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.payload = text;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                FillStrategyData data = (FillStrategyData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return FillStrategySectionKt.invokeFillStrategySection(data, first, second, third, composer, intValue);
            }
            case 1: {
                KeyVolunteerData data = (KeyVolunteerData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return KeyVolunteerSectionKt.renderKeyVolunteerSection(data, first, second, third, composer, intValue);
            }
            case 2: {
                PriorityActionData data = (PriorityActionData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return PriorityActionSectionKt.priorityActionSectionContent(data, first, second, third, composer, intValue);
            }
            case 3: {
                String str = (String) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                // The payload goes third here, between second and third, unlike every other
                // branch, where it leads.
                return ReportInterpretationSectionKt.invokeLegendItem(first, second, str, third, composer, intValue);
            }
            case 4: {
                ReportInterpretationData data = (ReportInterpretationData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return ReportInterpretationSectionKt.invokeReportInterpretationSection(data, first, second, third, composer, intValue);
            }
            case 5: {
                RiskReminderData data = (RiskReminderData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return RiskReminderSectionKt.recomposeRiskReminderSection(data, first, second, third, composer, intValue);
            }
            case 6: {
                AIReportData data = (AIReportData) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return StudentInfoSectionKt.studentInfoSectionContent(data, first, second, third, composer, intValue);
            }
            // Reached for kind 7 and for any value outside 0 to 6, so an unexpected kind fails
            // with ClassCastException unless its payload is an admissionDetailResponse or null.
            default: {
                admissionDetailResponse response = (admissionDetailResponse) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return LQL_xiangQingKt.zhaoShengZhuanYeItem(response, first, second, third, composer, intValue);
            }
        }
    }
}

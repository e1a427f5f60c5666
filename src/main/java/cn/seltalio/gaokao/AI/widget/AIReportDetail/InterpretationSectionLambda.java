/*
 * Renders one of nine info or interpretation items from three strings and an int level, with kind
 * selecting the target. invoke casts its first argument to m_2, unboxes the second to int and
 * forwards title, subtitle, detail, level, then those two. Targets span report, admission
 * analysis, major, VIP card and detailed reading sections, so a kind number is meaningful only
 * together with the switch below.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInterpretationSectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.AdmissionRateSectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorInterpretationSectionKt;
import cn.seltalio.gaokao.woDe.VipCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.XiangXiJieDuSectionKt;

public final class InterpretationSectionLambda implements F5.e_2 {
    /**
     * 0 to 7 each map to one target, and any other value, including 8 and negatives, uses
     * renderAnalysisItemCard.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final int level;

    /**
     * The constructor takes level before kind and detail, but invoke forwards detail before level.
     * The two orders must not be mixed up when adding a call site.
     */
    public InterpretationSectionLambda(String title, String subtitle, int level, int kind, String detail) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.level = level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return FillStrategySectionKt.invokeStrategyCard(title, subtitle, detail, level, composer, intValue);
            }
            case 1: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return KeyVolunteerSectionKt.renderInfoSection(title, subtitle, detail, level, composer, intValue);
            }
            case 2: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return ReportInterpretationSectionKt.invokeInterpretationItem(title, subtitle, detail, level, composer, intValue);
            }
            case 3: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return SchoolInterpretationSectionKt.recomposeInterpretationItem(title, subtitle, detail, level, composer, intValue);
            }
            case 4: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return AdmissionRateSectionKt.admissionRateSectionContent(title, subtitle, detail, level, composer, intValue);
            }
            case 5: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return MajorInterpretationSectionKt.renderInterpretationItem(title, subtitle, detail, level, composer, intValue);
            }
            // Kinds 5 and 6 both call into MajorInterpretationSectionKt but reach different
            // functions: an item for kind 5 and the whole section for kind 6.
            case 6: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return MajorInterpretationSectionKt.renderMajorInterpretationSection(title, subtitle, detail, level, composer, intValue);
            }
            case 7: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                // Throws NullPointerException before the call if p2 is null, as every branch does.
                return VipCardKt.updateLittleCard(title, subtitle, detail, level, composer, intValue);
            }
            default: {
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return XiangXiJieDuSectionKt.renderAnalysisItemCard(title, subtitle, detail, level, composer, intValue);
            }
        }
    }
}

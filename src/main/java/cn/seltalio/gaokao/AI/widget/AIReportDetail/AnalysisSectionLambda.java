/*
 * Wraps two section renderers behind one two-argument function, and each constructor fixes kind by
 * its parameter types. A ProfessionalAnalysisItem gives kind 0, which renders a school card. A
 * String gives kind 1, which renders a strategy section. invoke casts payload back to that type,
 * casts its first argument to m_2 and unboxes the second to int.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.luQuFenXi.widget.StrategySectionKt;
import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem;

public final class AnalysisSectionLambda implements F5.e_2 {
    public final int kind;
    public final Object payload;
    public final int level;
    public final boolean flagA;
    public final boolean flagB;
    public final F5.a_2 callback;
    public final int count;

    /**
     * level comes second here, which matches the position renderSchoolCard expects.
     */
    public AnalysisSectionLambda(ProfessionalAnalysisItem item, int level, boolean flagA,
                                  boolean flagB, F5.a_2 callback, int count) {
        this.kind = 0;
        this.payload = item;
        this.level = level;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.count = count;
    }

    /**
     * level comes after callback here, which is the order strategySectionContent expects.
     */
    public AnalysisSectionLambda(String content, boolean flagA, boolean flagB,
                                  F5.a_2 callback, int level, int count) {
        this.kind = 1;
        this.payload = content;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.level = level;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                ProfessionalAnalysisItem item = (ProfessionalAnalysisItem) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return KeyVolunteerSectionKt.renderSchoolCard(item, level, flagA, flagB, callback, count, composer, intValue);
            }
            // Reached only for kind 1, because both constructors set kind to 0 or 1.
            default: {
                String content = (String) payload;
                e0.m_2 composer = (e0.m_2) p1;
                int intValue = (Integer) p2;
                return StrategySectionKt.strategySectionContent(content, flagA, flagB, callback, level, count, composer, intValue);
            }
        }
    }
}

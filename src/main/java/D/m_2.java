/*
 * Composes one list item, with a choosing the branch and b holding the index. Kinds 0 to 2 fetch
 * the entry that d returns for b from a list owned by the payload, then call that entry's content
 * with b made relative to the entry's start. Kinds 3 to 17 and the default hand the payload,
 * index, composer and flags straight to page content functions. The payload's runtime type must
 * therefore match its kind, or the cast throws ClassCastException.
 */
package D;

import F.w0_2;

import cn.seltalio.gaokao.AI.ActionLayer;
import cn.seltalio.gaokao.AI.MajorStrategyData;
import cn.seltalio.gaokao.AI.StrategyAnalysisData;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.FillStrategySectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.KeyVolunteerSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.PriorityActionSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationData;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderItem;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.StrategyAnalysisSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerCounts;
import cn.seltalio.gaokao.EnrollmentTypeInfo;
import cn.seltalio.gaokao.HomePage.SuoKuoZhaoKt;
import cn.seltalio.gaokao.HomePage.YuanXiaoPaiHangKt;
import cn.seltalio.gaokao.ZhiShu.GaoKaoKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQingKt;
import cn.seltalio.gaokao.luQuFenXi.widget.AdmissionProbabilitySectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInterpretationSectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.HistoryScoreSectionKt;
import cn.seltalio.gaokao.network.models.AdmissionAnalysis;
import cn.seltalio.gaokao.network.models.AiInterpretion;
import cn.seltalio.gaokao.network.models.MajorGroupHisItem;
import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem;
import cn.seltalio.gaokao.network.models.SchoolRankItem;
import cn.seltalio.gaokao.network.models.SchoolScaleTop5Item;
import cn.seltalio.gaokao.network.models.SubjectItem1;
import cn.seltalio.gaokao.network.models.aspirationList;
import cn.seltalio.gaokao.network.models.exponentSchoolDetail;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShowKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

public final class m_2 implements F5.e_2 {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Arguments come as (index, kind, payload) and land in b, a and c respectively.
     */
    public m_2(int index, int kind, Object payload) {
        a = kind;
        c = payload;
        b = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (a) {
            case 0:
                {
                    n_2 dispatcher = (n_2) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    // valid is false only when the low two flag bits are exactly 2: flags 2 give
                    // false, while 0, 1 and 3 give true.
                    boolean valid = (intValue & 3) != 2;
                    int bit = intValue & 1;
                    e0.r_2 impl = (e0.r_2) composer;
                    // When impl.T(bit, valid) returns false, only W is called and the entry's
                    // content is never invoked.
                    if (impl.T(bit, valid)) {
                        w0_2 slots = dispatcher.b.c;
                        int localIndex = b;
                        // offset is b minus the start a of the entry that d returns; an entry
                        // starting at 5 with b = 7 gives 2.
                        F.i_2 entry = slots.d(localIndex);
                        // Index relative to the start of the found interval
                        int offset = localIndex - entry.a;
                        ((h_2) entry.c).c.invoke(dispatcher.c, offset, impl, 0);
                    } else {
                        impl.W();
                    }
                    // Each of kinds 0 to 2 returns r5.A_2.a whether or not it composed.
                    return r5.A_2.a;
                }
            case 1:
                {
                    // Same lookup as kind 0, but over owner.b.d with E.f_2 entries.
                    E.h_2 owner = (E.h_2) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Same skip test as kind 0: flags whose low bits are exactly 2 go to W.
                    boolean valid = (intValue & 3) != 2;
                    int bit = intValue & 1;
                    e0.r_2 impl = (e0.r_2) composer;
                    if (impl.T(bit, valid)) {
                        w0_2 contents = owner.b.d;
                        int localIndex = b;
                        F.i_2 entry = contents.d(localIndex);
                        // An entry starting at 10 with b = 12 yields boxed index 2.
                        int offset = localIndex - entry.a;
                        m0.d_2 lambda = ((E.f_2) entry.c).c;
                        Integer boxedIndex = offset;
                        // Unlike kind 0, the content receives E.j_2.a as its first argument and a
                        // fixed mask of 6 as flags.
                        Integer mask = 6;
                        lambda.invoke(E.j_2.a, boxedIndex, impl, mask);
                    } else {
                        impl.W();
                    }
                    return r5.A_2.a;
                }
            case 2:
                {
                    // Same lookup again, this time over the list that owner.b.o() returns, whose
                    // G.p_2 entries supply the action in b.
                    G.w_2 owner = (G.w_2) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    boolean valid = (intValue & 3) != 2;
                    int bit = intValue & 1;
                    e0.r_2 impl = (e0.r_2) composer;
                    if (impl.T(bit, valid)) {
                        w0_2 slots = owner.b.o();
                        int localIndex = b;
                        F.i_2 entry = slots.d(localIndex);
                        int offset = localIndex - entry.a;
                        F5.g_2 action = ((G.p_2) entry.c).b;
                        Integer boxedIndex = offset;
                        Integer zero = 0;
                        // The action gets G.B_2.a and flags 0, regardless of the caller's flags.
                        action.invoke(G.B_2.a, boxedIndex, impl, zero);
                    } else {
                        impl.W();
                    }
                    return r5.A_2.a;
                }
            case 3:
                {
                    // From kind 3 on, the caller's flags pass through unchanged, and b becomes the
                    // second argument after the payload.
                    MajorStrategyData data = (MajorStrategyData) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return FillStrategySectionKt.majorStrategyContent(data, b, composer, intValue);
                }
            case 4:
                {
                    // Kind 4 needs a ProfessionalAnalysisItem; a payload of any other type fails
                    // at this cast.
                    ProfessionalAnalysisItem item = (ProfessionalAnalysisItem) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return KeyVolunteerSectionKt.professionalAnalysisContent(item, b, composer, intValue);
                }
            case 5:
                {
                    ActionLayer layer = (ActionLayer) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PriorityActionSectionKt.actionLayerContent(layer, b, composer, intValue);
                }
            case 6:
                {
                    // Kinds 6 and 7 both call ReportInterpretationSectionKt, differing only in
                    // payload type and target function.
                    VolunteerCounts counts = (VolunteerCounts) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ReportInterpretationSectionKt.volunteerCountsContent(counts, b, composer, intValue);
                }
            case 7:
                {
                    ReportInterpretationData data = (ReportInterpretationData) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ReportInterpretationSectionKt.reportInterpretationContent(data, b, composer, intValue);
                }
            case 8:
                {
                    RiskReminderItem item = (RiskReminderItem) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return RiskReminderSectionKt.riskReminderContent(item, b, composer, intValue);
                }
            case 9:
                {
                    StrategyAnalysisData data = (StrategyAnalysisData) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return StrategyAnalysisSectionKt.strategyAnalysisContent(data, b, composer, intValue);
                }
            case 10:
                {
                    SchoolScaleTop5Item item = (SchoolScaleTop5Item) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return SuoKuoZhaoKt.schoolScaleContent(item, b, composer, intValue);
                }
            case 11:
                {
                    // Kind 11 casts to SchoolRankItem, so a mismatch throws before anything is
                    // composed.
                    SchoolRankItem item = (SchoolRankItem) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return YuanXiaoPaiHangKt.schoolRankContent(item, b, composer, intValue);
                }
            case 12:
                {
                    SubjectItem1 item = (SubjectItem1) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return GaoKaoKt.subjectItemContent(item, b, composer, intValue);
                }
            case 13:
                {
                    // This schoolDetailContent takes no scope, unlike the scope-taking variant
                    // that j_2 uses for the same item type.
                    exponentSchoolDetail item = (exponentSchoolDetail) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return YuanXiaoXiangQingKt.schoolDetailContent(item, b, composer, intValue);
                }
            case 14:
                {
                    AdmissionAnalysis analysis = (AdmissionAnalysis) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AdmissionProbabilitySectionKt.admissionAnalysisContent(analysis, b, composer, intValue);
                }
            case 15:
                {
                    AiInterpretion interpretion = (AiInterpretion) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return SchoolInterpretationSectionKt.interpretationContent(interpretion, b, composer, intValue);
                }
            case 16:
                {
                    // Kind 16 needs a MajorGroupHisItem payload.
                    MajorGroupHisItem item = (MajorGroupHisItem) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return HistoryScoreSectionKt.majorGroupHistoryContent(item, b, composer, intValue);
                }
            case 17:
                {
                    EnrollmentTypeInfo info = (EnrollmentTypeInfo) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return EnrollmentTypeShowKt.enrollmentTypeContent(info, b, composer, intValue);
                }
            // Every kind outside 0 to 17, negatives included, falls here, so such an m_2 must
            // carry an aspirationList.
            default:
                {
                    aspirationList item = (aspirationList) c;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return MailKt.aspirationListContent(item, b, composer, intValue);
                }
        }
    }
}

/*
 * Holds a string and an int and, when invoked with two arguments, renders one of thirteen items
 * chosen by kind, from AI error bubbles to school, data, region and filter sections. Every target
 * takes the same four values in the same order, so invoke prepares them once before choosing.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.AI.widget.AIReportDetail.StudentInfoSectionKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.ShuJu.ShujuXiangQingKt;
import cn.seltalio.gaokao.ZhiShu.DiQuKt;
import cn.seltalio.gaokao.ZhiShu.GaoKaoKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.AllFilterSelectedDialogKt;

public final class AIPageSectionContent implements F5.e_2 {
    public final int kind;
    public final String text;
    public final int count;

    /**
     * Count is passed on as the int argument of each target; kind is not checked.
     */
    public AIPageSectionContent(String text, int count, int kind) {
        this.kind = kind;
        this.text = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts run before the switch, so a wrong type or a null second argument fails for
        // every kind before a target is chosen.
        String string = this.text;
        int n = this.count;
        e0.m_2 composer = (e0.m_2)object;
        int changed = (Integer)object2;
        // Kinds 0 and 1 render the error bubble on the AI detail page and the AI page
        // respectively.
        switch (this.kind) {
            case 0: {
                return AIDetailPageKt.errorMessageBubbleDetail(string, n, composer, changed);
            }
            case 1: {
                return AIPageKt.errorMessageBubble(string, n, composer, changed);
            }
            case 2: {
                return StudentInfoSectionKt.preferenceTagContent(string, n, composer, changed);
            }
            case 3: {
                return RankPageKt.aiSummaryEntry(string, n, composer, changed);
            }
            case 4: {
                return School_mainKt.showHighlightItem(string, n, composer, changed);
            }
            case 5: {
                return School_mainKt.showLifeItemHighlight(string, n, composer, changed);
            }
            case 6: {
                return ShujuXiangQingKt.renderCarousel(string, n, composer, changed);
            }
            case 7: {
                return ShujuXiangQingKt.renderCarouselAlt(string, n, composer, changed);
            }
            case 8: {
                return DiQuKt.drawDiQuWrapper(string, n, composer, changed);
            }
            case 9: {
                return GaoKaoKt.invokeGaoKao(string, n, composer, changed);
            }
            case 10: {
                return CareerAnalysisDialogKt.industryCardContent(string, n, composer, changed);
            }
            case 11: {
                return SchoolTypeContentKt.sectionTitle(string, n, composer, changed);
            }
        }
        // Kind 12 and any other unlisted value render the section title from the all-filters
        // dialog.
        return AllFilterSelectedDialogKt.invokeSectionTitleLambda(string, n, composer, changed);
    }
}

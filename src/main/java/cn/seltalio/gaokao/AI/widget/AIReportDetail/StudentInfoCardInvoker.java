/*
 * Holds one list. On a three-argument invoke it casts the first argument to a scope object, the
 * second to e0.m_2 and the third to Integer, then passes the list and these values to one of six
 * tag or header renderers picked by sectionType. Case 3 alone expects a D.c_2 scope; every other
 * case expects a Y.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import B.Y;

import cn.seltalio.gaokao.HomePage.widget.ProvinceSchool.ProvinceSchoolCardKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNewKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.ZhiYuanZongLanSectionKt;

import java.util.List;

public final class StudentInfoCardInvoker implements F5.f_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final List items;

    /**
     * The list is stored as given and handed to whichever renderer sectionType selects.
     */
    public StudentInfoCardInvoker(List items, int sectionType) {
        this.sectionType = sectionType;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The switch value is read from the int field. Inside the cases, the name sectionType
        // refers to a Y local declared in case 0. Cases 1, 2, 4 and the default assign it
        // themselves, because jumping straight to them leaves it unassigned.
        switch (sectionType) {
                case 0:
                    Y sectionType = (Y) arg1;
                    e0.m_2 composer = (e0.m_2) arg2;
                    int changed = (Integer) arg3;
            return StudentInfoSectionKt.preferenceItemFlowRowContent(items,
                    sectionType, composer, changed);
                case 1:
                    sectionType = (Y) arg1;
                    e0.m_2 composer1 = (e0.m_2) arg2;
                    int changed1 = (Integer) arg3;
            return CareerAnalysisDialogKt.careerTagsContent(items, sectionType,
                    composer1, changed1);
                case 2:
                    sectionType = (Y) arg1;
                    e0.m_2 composer2 = (e0.m_2) arg2;
                    int changed2 = (Integer) arg3;
            return CareerFirstCardNewKt.renderCareerTags(items, sectionType, composer2, changed2);
                case 3:
                    D.c_2 lazyScope = (D.c_2) arg1;
                    e0.m_2 composer3 = (e0.m_2) arg2;
                    int changed3 = (Integer) arg3;
            return GroupDetailSpecialSheetKt.renderUnmatchedHeader(items, lazyScope, composer3, changed3);
                case 4:
                    sectionType = (Y) arg1;
                    e0.m_2 composer4 = (e0.m_2) arg2;
                    int changed4 = (Integer) arg3;
            return ZhiYuanZongLanSectionKt
                    .invokeRiskTagFlowRow(items, sectionType, composer4, changed4);
                // Codes 5 and above, and negatives, draw the province-school tags.
                default:
                    sectionType = (Y) arg1;
                    e0.m_2 composer5 = (e0.m_2) arg2;
                    int changed5 = (Integer) arg3;
            return ProvinceSchoolCardKt.
                    renderTags(items,sectionType, composer5, changed5);
        }
    }
}

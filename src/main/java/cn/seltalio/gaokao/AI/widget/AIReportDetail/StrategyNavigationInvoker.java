/*
 * Captures two untyped payloads, a position and two int states. On a two-argument invoke it casts
 * the payloads to the pair of types the current sectionType needs, then calls one of five section
 * or card functions. Code 0 takes AIReportData and StrategyAnalysisData, 1 takes a List and an
 * F5.c_2, 2 takes two Lists, 3 takes a String and a b2.r_2, and any other code takes a
 * MajorGroupSpecialItem and an F5.c_2. Every call receives position, stateA and stateB in that
 * order, followed by the composer and changed values taken from invoke's arguments.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.AI.AIReportData;
import cn.seltalio.gaokao.AI.StrategyAnalysisData;
import cn.seltalio.gaokao.HomePage.widget.HomeNavigationBarKt;
import cn.seltalio.gaokao.HomePage.widget.RingChartSectionKt;
import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCardKt;

import java.util.List;

public final class StrategyNavigationInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数
    /**
     * primary and secondary hold different types depending on sectionType, so they are only read
     * after the switch has picked the matching casts.
     */
    public final Object primary;
    public final int position;
    public final Object secondary;
    public final int stateA;
    public final int stateB;

    /**
     * Accepts any objects. A payload that does not fit the chosen sectionType is not caught here
     * but raises ClassCastException when invoke runs.
     */
    public StrategyNavigationInvoker(Object primary, Object secondary, int position, int stateA, int stateB, int sectionType) {
        this.sectionType = sectionType;
        this.primary = primary;
        this.secondary = secondary;
        this.position = position;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Types secondary as F5.c_2 for the layouts that carry a callback: case 1 and the default.
     */
    public StrategyNavigationInvoker(Object primary, int position, F5.c_2 secondary, int stateA, int stateB, int sectionType) {
        this.sectionType = sectionType;
        this.primary = primary;
        this.position = position;
        this.secondary = secondary;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Fixes sectionType at 2, the ring chart, and takes position first; in that case both lists
     * are read back as List.
     */
    public StrategyNavigationInvoker(int position, List primary, List secondary, int stateA, int stateB) {
        this.sectionType = 2;
        this.position = position;
        this.primary = primary;
        this.secondary = secondary;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (sectionType) {
                case 0:
                    AIReportData report = (AIReportData) primary;
                    StrategyAnalysisData analysisData = (StrategyAnalysisData) secondary;
                    e0.m_2 composer = (e0.m_2) arg1;
                    int changed = (Integer) arg2;
                    return
                            StrategyAnalysisSectionKt.invokeStrategyAnalysisSection(report, analysisData, position, stateA, stateB, composer, changed);
                case 1:
                    List items = (List) primary;
                    F5.c_2 onClick = (F5.c_2) secondary;
                    e0.m_2 composer1 = (e0.m_2) arg1;
                    int changed1 = (Integer) arg2;
            return HomeNavigationBarKt.
                    homeNavigationBarUpdate(items, position, onClick, stateA, stateB, composer1, changed1);
                case 2:
                    List items1 = (List) primary;
                    List items2 = (List) secondary;
                    e0.m_2 composer2 = (e0.m_2) arg1;
                    int changed2 = (Integer) arg2;
            return RingChartSectionKt.invokeRingChartSection(position, items1, items2, stateA,stateB, composer2, changed2);
                case 3:
                    String title = (String) primary;
                    b2.r_2 controller = (b2.r_2) secondary;
                    e0.m_2 composer3 = (e0.m_2) arg1;
                    int changed3 = (Integer) arg2;
            return School_mainKt.showSchoolSection(title, controller, position, stateA,stateB, composer3, changed3);
                // Any code above 3, or below 0, treats primary as a MajorGroupSpecialItem and
                // secondary as an F5.c_2.
                default:
                    MajorGroupSpecialItem specialItem = (MajorGroupSpecialItem) primary;

                    F5.c_2 onClick1 = (F5.c_2) secondary;
                    e0.m_2 composer4 = (e0.m_2) arg1;
                    int changed4 = (Integer) arg2;
            return DetailModeGroupCardKt.
                    renderMajorInfoSection(specialItem, position, onClick1, stateA,stateB, composer4, changed4);

        }
    }
}

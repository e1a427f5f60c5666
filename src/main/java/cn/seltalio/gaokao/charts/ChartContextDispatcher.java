/*
 * Sends a one-argument call to one of many unrelated builders or handlers, chosen by the index
 * fixed at construction, so one Function1 class covers every one-argument lambda listed in the
 * switch. The caller creates an instance with the index it needs and later passes the matching
 * argument to invoke. The argument is cast to the type the chosen target takes. Indexes 0 to 9
 * take a Context and return a chart from the chart helper files. The rest take strings, enrollment
 * info, booleans or other values and forward them to screen helpers.
 */
package cn.seltalio.gaokao.charts;

import F5.Function1;

import android.content.Context;

import b2.J_2;
import b2.W_2;

import cn.seltalio.gaokao.EnrollmentTypeInfo;
import cn.seltalio.gaokao.luQuFenXi.widget.LuQuFenXiSpecialSheetKt;
import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInfoSectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.SchoolAndMajorInfoSectionKt;
import cn.seltalio.gaokao.network.models.MatchingSchoolHisItem;
import cn.seltalio.gaokao.utils.ScreenContainerKt;
import cn.seltalio.gaokao.vip.FuWuXieYiKt;
import cn.seltalio.gaokao.vip.Vip_pageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.AIChooseKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNewKt;

public final class ChartContextDispatcher implements Function1 {
    /**
     * Picks the branch in invoke and is final, so one instance calls the same target on every
     * invocation.
     */
    public final int index;

    public ChartContextDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object input) {
        // No check ties the input type to the index: passing a String to an instance built with
        // index 0 throws ClassCastException at the Context cast before any chart is created.
        switch (index) {
            case 0:
                return MPAndroidLineChartKt.createSalaryOrangeChart((Context) input);
            case 1:
                return MPAndroidLineChartKt.createRankTrendChart((Context) input);
            case 2:
                return MPAndroidLineChartKt.createSalaryChart((Context) input);
            case 3:
                return MPAndroidLineChartKt.createPeopleOrangeChart((Context) input);
            case 4:
                return MPAndroidLineChartKt.createGzChart((Context) input);
            case 5:
                return MPAndroidPieChartKt.newPieChart((Context) input);
            case 6:
                return MPAndroidProvinceSalaryBarChartKt.newProvinceSalaryBarChart((Context) input);
            case 7:
                return MPAndroidSalaryRangeBarChartKt.provideSalaryRangeChart((Context) input);
            case 8:
                return MPAndroidScoreRankBarChartKt.provideScoreRankChart((Context) input);
            case 9:
                return MPAndroidVerticalBarChartKt.provideBarChart((Context) input);
            case 10:
                return LuQuFenXiSpecialSheetKt.ignoreString((String) input);
            case 11:
                return LuQuFenXiSpecialSheetKt.enrollmentTypeLabel((EnrollmentTypeInfo) input);
            case 12:
                return SchoolInfoSectionKt.enrollmentTypeLabel((EnrollmentTypeInfo) input);
            case 13:
                return SchoolAndMajorInfoSectionKt.noOpConsumer((String) input);
            case 14:
                return SchoolAndMajorInfoSectionKt.noOpStringConsumer((String) input);
            case 15:
                return SchoolAndMajorInfoSectionKt.labelOf((EnrollmentTypeInfo) input);
            case 16:
                return ScreenContainerKt.acceptText((String) input);
            case 17:
                return FuWuXieYiKt.createWebView((Context) input);
            case 18:
                return Vip_pageKt.ignoreFlag((Boolean) input);
            case 19:
                return TianBaoMainNewKt.createResultAction((W_2) input);
            case 20:
                return TianBaoMainNewKt.createJumpAction((J_2) input);
            case 21:
                return AIChooseKt.ignoreNewText((String) input);
            case 22:
                return AIChooseKt.ignoreSubmitText((String) input);
            case 23:
                return AIChooseKt.ignoreFilterText((String) input);
            case 24:
                return AIChooseKt.ignoreInputText((String) input);
            case 25:
                return AIChooseKt.ignoreSelectedText((String) input);
            case 26:
                return AIChooseKt.ignoreRowText((String) input);
            case 27:
                return CareerFirstCardNewKt.enrollmentTypeLabel((EnrollmentTypeInfo) input);
            case 28:
                return CareerFirstCardNewKt.hasLowerScore((MatchingSchoolHisItem) input);
            default:
                // Reached for index 29 and for every value not listed above, negative ones
                // included, so an out-of-range index still runs this call and expects a Boolean
                // input.
                return CareerFirstCardNewKt.noOpActionE((Boolean) input);
        }
    }
}

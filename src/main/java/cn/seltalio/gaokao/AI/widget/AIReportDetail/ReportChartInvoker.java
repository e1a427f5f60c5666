/*
 * Holds a list of items and a chartType code, and on each one-argument invoke passes the items and
 * the argument to one of fifteen chart-binding functions. The argument's expected type changes
 * with the code: u4.a_2 for cases 0, 1 and 9 to 12, u4.f_2 for 2 to 7 and 13, u4.g_2 for 8, and
 * B0.e_2 for any other value.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.charts.MPAndroidGaoKaoChartKt;
import cn.seltalio.gaokao.charts.MPAndroidLineChartKt;
import cn.seltalio.gaokao.charts.MPAndroidPieChartKt;
import cn.seltalio.gaokao.charts.MPAndroidProvinceSalaryBarChartKt;
import cn.seltalio.gaokao.charts.MPAndroidSalaryRangeBarChartKt;
import cn.seltalio.gaokao.charts.MPAndroidScoreRankBarChartKt;
import cn.seltalio.gaokao.charts.MPAndroidVerticalBarChartKt;
import cn.seltalio.gaokao.luQuFenXi.widget.EnrollmentAnalysisSectionKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import java.util.List;

public final class ReportChartInvoker implements F5.c_2 {
    public final int chartType; // 选择 invoke 调用的图表函数
    public final List items;

    /**
     * chartType is not checked here. A code that does not match the argument later passed to
     * invoke shows up only as a ClassCastException inside invoke.
     */
    public ReportChartInvoker(List items, int chartType) {
        this.chartType = chartType;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only the selected branch casts the argument, so each instance is bound to one argument
        // type; for example chartType 8 expects a u4.g_2 and would fail if given a u4.f_2.
        switch (chartType) {
                case 0:
            return
                    ReportInterpretationSectionKt.configureRegionBarChart(items, (u4.a_2) arg);
                case 1:
            return MPAndroidGaoKaoChartKt.applyGaoKaoData(items,
                    (u4.a_2) arg);
                case 2:
            return MPAndroidLineChartKt.applyGzChart(items,
                    (u4.f_2) arg);
                case 3:
            return MPAndroidLineChartKt.applySalaryOrangeChart(items, (u4.f_2) arg);
                case 4:
            return MPAndroidLineChartKt.applyRankTrendChart(items,
                    (u4.f_2) arg);
                case 5:
            return MPAndroidLineChartKt.applyEnterChart(items,
                    (u4.f_2) arg);
                case 6:
            return MPAndroidLineChartKt.applySalaryChart(items,(u4.f_2) arg);
                case 7:
            return MPAndroidLineChartKt.applyPeopleOrangeChart(items, (u4.f_2) arg);
                case 8:
            return MPAndroidPieChartKt.applyEduData(items,
                    (u4.g_2) arg);
                case 9:
            return MPAndroidProvinceSalaryBarChartKt.applyProvinceSalaryData(items, (u4.a_2) arg);
                case 10:
            return MPAndroidSalaryRangeBarChartKt.bindSalaryRangeChart(items, (u4.a_2) arg);
                case 11:
            return MPAndroidScoreRankBarChartKt.bindScoreRankChart(items,
                    (u4.a_2) arg);
                case 12:
            return MPAndroidVerticalBarChartKt.bindBarChart(items,
                    (u4.a_2) arg);
                case 13:
            return EnrollmentAnalysisSectionKt.refreshEnrollmentChart(items, (u4.f_2) arg);
                // Every value outside 0 to 13 lands here, so an out-of-range code draws the radar
                // chart rather than failing.
                default:
            return CareerAnalysisDialogKt.drawRadarChart(items, (B0.e_2) arg);
        }
    }
}

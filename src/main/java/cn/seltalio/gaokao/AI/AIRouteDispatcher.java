/*
 * Maps an integer key to one of thirty single-argument callbacks spread across the AI, home page,
 * favorites, chart and search packages, so one class can stand in for many small lambdas. The key
 * is fixed at construction. invoke casts its argument to the type the chosen target expects and
 * returns that target's result. Keys 0 to 28 each name one target, and every other value falls to
 * the default line chart factory. An argument of the wrong type for the key fails with a
 * ClassCastException at the cast.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import F5.Function1;

import b2.W_2;

import cn.seltalio.gaokao.AI.widget.AIReportDetail.FillStrategySectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationSectionKt;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.StrategyAnalysisSectionKt;
import cn.seltalio.gaokao.AI.widget.AspirationSelectDialogKt;
import cn.seltalio.gaokao.HomePage.favorites.FavoritesKt;
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolPagerKt;
import cn.seltalio.gaokao.HomePage.widget.FunctionGridKt;
import cn.seltalio.gaokao.HomePage.widget.HomeNavigationBarKt;
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure;
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochureListKt;
import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchool;
import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchoolsGridKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;
import cn.seltalio.gaokao.chaZhuanYe.JiuYeFenXiKt;
import cn.seltalio.gaokao.chaZhuanYe.ShaiXuanKt;
import cn.seltalio.gaokao.charts.MPAndroidGaoKaoChartKt;
import cn.seltalio.gaokao.charts.MPAndroidLineChartKt;
import cn.seltalio.gaokao.network.models.AspirationList2026Response;

import z0.A_2;

public final class AIRouteDispatcher implements Function1 {
    /**
     * Several instances with the same key behave identically, so a key's meaning must stay in step
     * with every place that constructs one.
     */
    public final int key;

    /**
     * Accepts any int without checking; values outside 0 to 28 are not rejected but route to the
     * default branch.
     */
    public AIRouteDispatcher(int i5) {
        this.key = i5;
    }

    /**
     * Returns the target's value unchanged. For example, key 25 casts the argument to String and
     * returns ShaiXuanKt.mapProvinceName of it, while key 6 treats it as a Context and calls
     * ReportInterpretationSectionKt.createRegionBarChart2.
     */
    @Override
    public final Object invoke(Object obj) {
        int i5 = this.key;
        switch (i5) {
            case 0:
                return AIPageKt.ignoreAspirationItem((AspirationList2026Response) obj);
            case 1:
                return AIPageKt.ignoreFlag((Boolean) obj);
            // Keys 2, 5, 8, 18, 21 and 23 all expect a B0.e_2, while keys 6, 7, 28 and the default
            // expect a Context.
            case 2:
                return AIVolunteerGeneratingPageKt.ignoreProgressIndicatorScope((B0.e_2) obj);
            case 3:
                return AIVolunteerIntermediatePageKt.navigateToIntermediateRoute((b2.J_2) obj);
            // Keys 4 and 24 both take a W_2 and call a method named setPopUpToInclusive, but the
            // targets are in different classes: AIVolunteerIntermediatePageKt and ShaiXuanKt.
            case 4:
                return AIVolunteerIntermediatePageKt.setPopUpToInclusive((W_2) obj);
            case 5:
                return FillStrategySectionKt.drawBehindGradients((B0.e_2) obj);
            case 6:
                return ReportInterpretationSectionKt.createRegionBarChart2((Context) obj);
            case 7:
                return ReportInterpretationSectionKt.createVolunteerPieChart2((Context) obj);
            case 8:
                return StrategyAnalysisSectionKt.drawScoreBackground((B0.e_2) obj);
            case 9:
                return AspirationSelectDialogKt.ignoreResponse((AspirationList2026Response) obj);
            case 10:
                return FavoritesKt.onFavoriteSchoolSelected((FavoriteSchool) obj);
            case 11:
                return FavoritesKt.onBrochureSelected((AdmissionBrochure) obj);
            case 12:
                return HotSchoolPagerKt.ignoreIndex((Integer) obj);
            case 13:
                return FunctionGridKt.configureNavOptions((b2.J_2) obj);
            // Keys 12, 14 and 20 take an Integer, and keys 22, 25 and 26 take a String.
            case 14:
                return HomeNavigationBarKt.noOpIndexLambda((Integer) obj);
            case 15:
                return AdmissionBrochureListKt.ignoreBrochure((AdmissionBrochure) obj);
            case 16:
                return FavoriteSchoolsGridKt.ignoreSchoolClick((FavoriteSchool) obj);
            case 17:
                return ChaZhiYe_XiangQingKt.applyDetailItem((A_2) obj);
            case 18:
                return ChaZhiYe_XiangQingKt.drawDetailContent((B0.e_2) obj);
            case 19:
                return ChaZhuanYe_DetailKt.applyMajorItem((A_2) obj);
            case 20:
                return ChaZhuanYe_DetailKt.onMajorIndexSelected((Integer) obj);
            case 21:
                return ChaZhuanYe_DetailKt.drawMajorContent((B0.e_2) obj);
            case 22:
                return ChaZhuanYe_SearchKt.noOpTextChange((String) obj);
            case 23:
                return JiuYeFenXiKt.horizontalBarChartItem((B0.e_2) obj);
            case 24:
                return ShaiXuanKt.setPopUpToInclusive((W_2) obj);
            case 25:
                return ShaiXuanKt.mapProvinceName((String) obj);
            case 26:
                return ShaiXuanKt.appendCategorySuffix((String) obj);
            case 27:
                return ShaiXuanKt.buildShaiXuanRoute((b2.J_2) obj);
            case 28:
                return MPAndroidGaoKaoChartKt.newGaoKaoBarChart((Context) obj);
            // Reached for key 29 and any other unlisted value, including negative ones; the
            // argument is always treated as a Context.
            default:
                return MPAndroidLineChartKt.createEnterTrendChart((Context) obj);
        }
    }
}

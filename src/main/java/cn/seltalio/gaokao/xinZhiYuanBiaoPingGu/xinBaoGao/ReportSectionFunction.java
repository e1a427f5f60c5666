/*
 * Binds an evaluation report response and an index into a two-argument callback that redraws one
 * report section. invoke casts its arguments to a Composer and an int, then passes the response,
 * the index and that int to the render function chosen by variant.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao;

import functions.Function2;

import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse;

import runtime.Composer;

/** Recomposition entry for the report sections; {@code variant} selects the section. */
public final class ReportSectionFunction implements Function2 {
    public final int variant;
    public final EvaluationReportDetailResponse response;
    public final int index;

    public ReportSectionFunction(EvaluationReportDetailResponse response, int index, int variant) {
        this.variant = variant;
        this.response = response;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // 0 goes to HeaderContentKt, 1 to TiaoZhengJianYiSectionKt, 2 to XiangXiJieDuSectionKt,
        // and every other value to ZhiYuanZongLanSectionKt.
        switch (variant) {
            case 0:
                return HeaderContentKt.renderHeaderContent(response, index, composer, intValue);
            case 1:
                return TiaoZhengJianYiSectionKt.renderTiaoZhengJianYiSection(response, index, composer, intValue);
            case 2:
                return XiangXiJieDuSectionKt.renderXiangXiJieDuSection(response, index, composer, intValue);
            default:
                return ZhiYuanZongLanSectionKt.renderZhiYuanZongLanSection(response, index, composer, intValue);
        }
    }
}

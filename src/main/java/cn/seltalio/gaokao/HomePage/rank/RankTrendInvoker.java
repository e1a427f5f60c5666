/*
 * Bridges a three-argument call to a trend list item in RankPageKt. Kind 0 draws the chart item
 * and any other kind draws the AI summary item, both from the stored trend response.
 */
package cn.seltalio.gaokao.HomePage.rank;

import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse;

import e0.m_2;

public final class RankTrendInvoker implements F5.f_2 {
    public final int kind;
    public final SchoolRankTrendResponse receiverA;
    
    public RankTrendInvoker(SchoolRankTrendResponse $data, int kind) {
        this.kind = kind;
        this.receiverA = $data;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // All three casts run before the switch, so a wrong argument type fails for both kinds
        // alike.
        D.c_2 p1_cast = (D.c_2) p1;
        m_2 p2_cast = (m_2) p2;
        int $changed$iv = (Integer) p3;
        switch (kind) {
            case 0: {
                return RankPageKt.trendChartItem(receiverA, p1_cast, p2_cast, $changed$iv);
            }

            default: {
                return RankPageKt.trendAiSummaryItem(receiverA, p1_cast, p2_cast, $changed$iv);
            }
        }
    }
}

/*
 * Adapts the two-argument interface e_2 by storing seven ints plus a kind tag and forwarding them,
 * together with the call's e0.m_2 composer and int argument, to one of two radar-chart functions.
 * Kind 0 goes to CareerAnalysisDialogKt, and every other value goes to ZhiYuanZongLanSectionKt.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.ZhiYuanZongLanSectionKt;

public final class DispatchLambda2 implements e_2 {
    public final int kind;
    public final int intArg1;
    public final int intArg2;
    public final int intArg3;
    public final int intArg4;
    public final int intArg5;
    public final int intArg6;
    public final int intArg7;

    /**
     * The eighth argument (i8) becomes kind. The first seven map in order to intArg1 through
     * intArg7, and both targets receive them in that same order.
     */
    public DispatchLambda2(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.kind = i8;
        this.intArg1 = i;
        this.intArg2 = i2;
        this.intArg3 = i3;
        this.intArg4 = i4;
        this.intArg5 = i5;
        this.intArg6 = i6;
        this.intArg7 = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches cast the first argument to e0.m_2 and unbox the second as Integer,
                // so a null second argument throws before either target runs.
                e0.m_2 it = (e0.m_2) obj;
                int iIntValue = (Integer) obj2;
                return CareerAnalysisDialogKt.radarChartCardContent(this.intArg1, this.intArg2, this.intArg3, this.intArg4, this.intArg5, this.intArg6, this.intArg7, it, iIntValue);
            default:
                e0.m_2 it2 = (e0.m_2) obj;
                int iIntValue2 = (Integer) obj2;
                return ZhiYuanZongLanSectionKt.invokeRadarChart(this.intArg1, this.intArg2, this.intArg3, this.intArg4, this.intArg5, this.intArg6, this.intArg7, it2, iIntValue2);
        }
    }
}

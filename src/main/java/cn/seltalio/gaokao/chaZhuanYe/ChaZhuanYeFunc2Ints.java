/*
 * Captures a double and an int and forwards them to one of two invokeRateLabel functions with
 * matching parameters: the one in WanZhengZhiBiaoKt for variant 0, and the one in
 * CareerAnalysisDialogKt otherwise.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import e0.m_2;

public final class ChaZhuanYeFunc2Ints implements F5.e_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final double lqlValue;
    public final int linkAction;

    /**
     * The constructor takes linkAction before lqlValue, but the calls pass lqlValue first.
     */
    public ChaZhuanYeFunc2Ints(int linkAction, double lqlValue, int variant) {
        this.variant = variant;
        this.lqlValue = lqlValue;
        this.linkAction = linkAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast and unboxed before the switch, so a bad argument fails the same
        // way for either variant.
        int variant = this.variant;
        m_2 composer = (m_2) p1;
        int force = (Integer) p2;
        switch (variant) {
            case 0:
                return WanZhengZhiBiaoKt.invokeRateLabel(lqlValue, linkAction, composer, force);
            default:
                return CareerAnalysisDialogKt.invokeRateLabel(lqlValue, linkAction, composer, force);
        }
    }
}

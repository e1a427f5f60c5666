/*
 * Packs two ints and a mode into one two-argument callable. On each call it forwards them, with
 * the m_2 and Integer it receives, to one of four recompose functions chosen by mode.
 */
package cn.seltalio.gaokao.ZhiShu;

import F5.e_2;

import cn.seltalio.gaokao.vip.QuanYiJieShaoKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import e0.m_2;

public final class IntPairComposableDispatcher implements e_2 {
    public final int mode;
    public final int firstInt;
    public final int secondInt;

    /**
     * The mode is the last constructor argument: new IntPairComposableDispatcher(3, 5, 1) calls
     * recomposeBenefitList(3, 5, ...).
     */
    public IntPairComposableDispatcher(int i2, int i3, int i4) {
        this.mode = i4;
        this.firstInt = i2;
        this.secondInt = i3;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an m_2 and the second an Integer; other types throw
        // ClassCastException, and a null second argument throws NullPointerException when unboxed.
        switch (this.mode) {
            case 0:
                return YuanXiaoXiangQingKt.recomposeContent(this.firstInt, this.secondInt, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return QuanYiJieShaoKt.recomposeBenefitList(this.firstInt, this.secondInt, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return QuanYiJieShaoKt.recomposeBenefitItem(this.firstInt, this.secondInt, (m_2) obj, ((Integer) obj2).intValue());
            // Every mode other than 0, 1 or 2, including negatives, ends up in
            // CareerAnalysisDialogKt.recomposeContent rather than failing.
            default:
                return CareerAnalysisDialogKt.recomposeContent(this.firstInt, this.secondInt, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Holds one Z_2 value and, depending on the variant, passes it with the single invoke argument to
 * a layer, draw or positioning callback. Variants 0 and 1 call into ChaZhuanYe_DetailKt, while 2
 * and the default call into ZhuanYeJieShaoKt. Each case casts the argument to its own type: A_2,
 * B0.e_2 or w_2.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import Q0.w_2;

import e0.Z_2;

import z0.A_2;

public final class ChaZhuanYeFunc1 implements F5.c_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Z_2 dPadding;

    public ChaZhuanYeFunc1(Z_2 dPadding, int variant) {
        this.variant = variant;
        this.dPadding = dPadding;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.applyHeaderLayer(dPadding, (A_2) p1);
            case 1:
                return ChaZhuanYe_DetailKt.drawHeaderBackground(dPadding, (B0.e_2) p1);
            case 2:
                return ZhuanYeJieShaoKt.onTitlePositioned(dPadding, (w_2) p1);
            default:
                return ZhuanYeJieShaoKt.onContentPositioned(dPadding, (w_2) p1);
        }
    }
}

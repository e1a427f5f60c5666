/*
 * Adapts three one-argument callbacks around a shared a0_2 holder. Variant 0 casts the argument to
 * q1.c_2 for onHeaderMeasured. The other variants unbox it as an Integer and pass it before the
 * holder, so a null index throws NullPointerException.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import e0.a0_2;

public final class ChaZhuanYeFunc1Int implements F5.c_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final a0_2 screenState;

    public ChaZhuanYeFunc1Int(int variant, a0_2 screenState) {
        this.variant = variant;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.onHeaderMeasured(screenState, (q1.c_2) p1);
            case 1:
                return ChaZhuanYe_DetailKt.onTabSelected((Integer) p1, screenState);
            default:
                return ChaZhuanYe_DetailKt.onPageSelected((Integer) p1, screenState);
        }
    }
}

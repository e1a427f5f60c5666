/*
 * Holds one Object target, read either as a J0_2 for readScrollValue (variant 0) or as an F5.a_2
 * for onCancelClick (any other value). invoke casts only when it is called, so a mismatched pair
 * throws ClassCastException at that point.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import v.J0_2;

public final class ChaZhuanYeThunkSwitch implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Object target;

    public ChaZhuanYeThunkSwitch(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ZhuanYeJieShaoKt$ZhuanYeJieShao$1$1.readScrollValue((J0_2) target);
            default:
                return ChaZhuanYe_SearchKt.onCancelClick((F5.a_2) target);
        }
    }
}

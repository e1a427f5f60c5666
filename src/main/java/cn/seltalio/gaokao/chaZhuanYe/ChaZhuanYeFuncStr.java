/*
 * Shares one b0_2 holder across four one-argument callbacks. Variant 0 passes an A_2 argument to
 * applyTabLayer. The others cast the argument to String and call onQueryChange, onSearch, or, for
 * 3 and any other value, onHistoryClick in ChaZhuanYe_SearchKt.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import e0.b0_2;

import z0.A_2;

public final class ChaZhuanYeFuncStr implements F5.c_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final b0_2 state;

    public ChaZhuanYeFuncStr(int variant, b0_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.applyTabLayer(state, (A_2) p1);
            case 1:
                return ChaZhuanYe_SearchKt.onQueryChange(state, (String) p1);
            case 2:
                return ChaZhuanYe_SearchKt.onSearch(state, (String) p1);
            default:
                return ChaZhuanYe_SearchKt.onHistoryClick(state, (String) p1);
        }
    }
}

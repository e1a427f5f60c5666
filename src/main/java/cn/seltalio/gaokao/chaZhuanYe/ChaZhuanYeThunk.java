/*
 * Turns a stored F5.c_2 callback into a no-argument action by passing it to onRetryClick (variant
 * 0), onRefreshClick (variant 1) or onClearClick (any other value). This class never calls the
 * callback itself.
 */
package cn.seltalio.gaokao.chaZhuanYe;

public final class ChaZhuanYeThunk implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final F5.c_2 callback;

    public ChaZhuanYeThunk(F5.c_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.onRetryClick(callback);
            case 1:
                return ChaZhuanYe_DetailKt.onRefreshClick(callback);
            default:
                return ChaZhuanYe_SearchKt.onClearClick(callback);
        }
    }
}

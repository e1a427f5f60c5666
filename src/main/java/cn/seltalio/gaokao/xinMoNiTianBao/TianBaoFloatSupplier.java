/*
 * Computes a fraction from three states on demand. Selector 0 returns scrollFraction boxed with
 * Float.valueOf, and any other selector returns headerFraction's result as it is.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.Function0;

import e0.MutableState;
import e0.State;

public final class TianBaoFloatSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final State firstState;
    public final State secondState;
    public final MutableState state;

    /**
     * The first two MutableState arguments are kept under the State type, while the third keeps
     * its MutableState type; all three go to both functions in the same order.
     */
    public TianBaoFloatSupplier(int selector, MutableState firstState, MutableState secondState, MutableState mutableState) {
        this.selector = selector;
        this.firstState = firstState;
        this.secondState = secondState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return TianBaoMainNewKt.headerFraction(this.firstState, this.secondState, this.state);
            }
            case 0: 
        }
        return Float.valueOf(TianBaoMainNewKt.scrollFraction(this.firstState, this.secondState, this.state));
    }
}

/*
 * Binds a single b0_2 value to one of nine flag and page-state handlers chosen by kind. Each
 * invoke reruns the same handler with the same held value.
 */
package cn.seltalio.gaokao.vip;

import e0.b0_2;

public final class VipPageTextDispatch implements F5.a_2 {
    public final b0_2 arg;
    public final int kind;

    public VipPageTextDispatch(int i, b0_2 mutableState) {
        this.kind = i;
        this.arg = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Vip_pageKt.clearFlag(this.arg);
            case 1:
                return Vip_pageKt.disableFlag(this.arg);
            case 2:
                return Vip_pageKt.observePageState(this.arg);
            case 3:
                return Vip_pageKt.selectSecondTab(this.arg);
            case 4:
                return Vip_pageKt.resetPageState(this.arg);
            case 5:
                return Vip_pageKt.toggleFlag(this.arg);
            case 6:
                return Vip_pageKt.toggleFlagSecond(this.arg);
            case 7:
                return Vip_pageKt.applyPageState(this.arg);
            // Kind 8, and any value above 8 or below 0, falls through to enableFlag.
            default:
                return Vip_pageKt.enableFlag(this.arg);
        }
    }
}

/*
 * Runs a state callback on one stored state, chosen by kind. Kinds 0 to 2 run major-detail
 * callbacks and kind 3 runs the list callback. Any other kind sets the state itself.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import e0.b0_2;

import r5.A_2;

public final class ZhiYuanBiaoStateAdapter implements a_2 {
    public final int kind;
    public final b0_2 state;

    public ZhiYuanBiaoStateAdapter(int i, b0_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailMajorKt.majorDetailStateCallbackFirst(this.state);
            case 1:
                return ZhiYuanBiaoDetailMajorKt.majorDetailStateCallbackSecond(this.state);
            case 2:
                return ZhiYuanBiaoDetailMajorKt.majorDetailStateCallbackThird(this.state);
            case 3:
                return ZhiYuanBiaoListKt.listStateCallback(this.state);
            // Kind 4, or any value outside 0 to 3, sets the state to true directly and returns
            // A_2.a, the same value the placeholder lambda returns.
            default:
                this.state.setValue(Boolean.TRUE);
                return A_2.a;
        }
    }
}

/*
 * A no-argument invoke that starts editing a volunteer entry. It passes the captured request,
 * state and owner, in that order, to startEditVolunteer in the group detail code for kind 0, or to
 * onEditClick in the major detail code for any other kind.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import e0.b0_2;
import e0.d1_2;

import b2.r_2;

public final class DetailStateAction implements a_2 {
    public final r_2 request;
    /**
     * Declared as d1_2 but filled from the b0_2 constructor argument, and forwarded as d1_2.
     */
    public final d1_2 state;
    public final b0_2 owner;
    public final int kind;

    public DetailStateAction(r_2 request, b0_2 state, b0_2 owner, int kind) {
        this.kind = kind;
        this.request = request;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                d1_2 state = this.state;
                b0_2 state2 = this.owner;
                return ZhiYuanBiaoDetailGroupKt.startEditVolunteer(this.request, state, state2);
            default:
                d1_2 state3 = this.state;
                b0_2 state4 = this.owner;
                return ZhiYuanBiaoDetailMajorKt.onEditClick(this.request, state3, state4);
        }
    }
}

/*
 * Runs a section action with a registry and three states, chosen by kind. Kind 0 runs the group
 * section action and any other value runs the major-detail one. The states are passed in
 * constructor order on each call.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import b2.r_2;

import e0.b0_2;
import e0.d1_2;

public final class ZhiYuanBiaoSectionAdapter implements a_2 {
    public final int kind;
    public final r_2 registry;
    public final d1_2 stateA;
    public final b0_2 stateB;
    public final b0_2 stateC;

    /**
     * stateA comes in as a b0_2 but is kept as a d1_2, so b0_2 must be assignable to d1_2.
     */
    public ZhiYuanBiaoSectionAdapter(r_2 registry, b0_2 stateA, b0_2 stateB, b0_2 stateC, int i) {
        this.kind = i;
        this.registry = registry;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupSectionAction(this.registry, this.stateA, this.stateB, this.stateC);
            default:
                return ZhiYuanBiaoDetailMajorKt.majorDetailSectionAction(this.registry, this.stateA, this.stateB, this.stateC);
        }
    }
}

/*
 * Runs one of four status actions with a registry and two states, chosen by kind. The group
 * functions handle kinds 0 and 1 and the major-detail functions handle 2 and up, each getting the
 * same three stored values.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import b2.r_2;

import e0.b0_2;
import e0.d1_2;

public final class ZhiYuanBiaoStatusAdapter implements a_2 {
    public final int kind;
    public final r_2 registry;
    public final d1_2 stateA;
    public final d1_2 stateB;

    /**
     * Both states arrive as b0_2 and are stored as d1_2, so b0_2 must be assignable to d1_2.
     */
    public ZhiYuanBiaoStatusAdapter(r_2 registry, b0_2 stateA, b0_2 stateB, int i) {
        this.kind = i;
        this.registry = registry;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kinds 0 and 1 are group actions and kind 2 is the first major-detail action. Any other
        // value runs majorDetailActionSecond's status counterpart, majorDetailStatusActionSecond.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupStatusActionFirst(this.registry, this.stateA, this.stateB);
            case 1:
                return ZhiYuanBiaoDetailGroupKt.groupStatusActionSecond(this.registry, this.stateA, this.stateB);
            case 2:
                return ZhiYuanBiaoDetailMajorKt.majorDetailStatusActionFirst(this.registry, this.stateA, this.stateB);
            default:
                return ZhiYuanBiaoDetailMajorKt.majorDetailStatusActionSecond(this.registry, this.stateA, this.stateB);
        }
    }
}

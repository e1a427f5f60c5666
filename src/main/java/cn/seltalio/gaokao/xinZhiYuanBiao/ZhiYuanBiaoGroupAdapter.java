/*
 * Runs one of two group score actions with the same score record and two states, chosen by kind.
 * Both states are passed in constructor order, so swapping them at construction swaps their roles
 * in the action.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import cn.seltalio.gaokao.network.models.SchoolScore2026;

import e0.b0_2;

public final class ZhiYuanBiaoGroupAdapter implements a_2 {
    public final int kind;
    public final SchoolScore2026 score;
    public final b0_2 stateA;
    public final b0_2 stateB;

    public ZhiYuanBiaoGroupAdapter(SchoolScore2026 schoolScore2026, b0_2 stateA, b0_2 stateB, int i) {
        this.kind = i;
        this.score = schoolScore2026;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kind 0 runs the first action; every other value runs the second.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupScoreActionFirst(this.score, this.stateA, this.stateB);
            default:
                return ZhiYuanBiaoDetailGroupKt.groupScoreActionSecond(this.score, this.stateA, this.stateB);
        }
    }
}

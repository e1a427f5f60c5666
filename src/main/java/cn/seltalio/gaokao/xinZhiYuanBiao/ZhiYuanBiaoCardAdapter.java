/*
 * Turns a no-argument action into one of four group-card actions, chosen by kind. Each action
 * receives the same expanded flag, context, score record and state, all captured when the adapter
 * is built. Because the fields are final, a new adapter is needed to reflect a different expanded
 * value or score.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import android.content.Context;

import cn.seltalio.gaokao.network.models.SchoolScore2026;

import e0.b0_2;

public final class ZhiYuanBiaoCardAdapter implements a_2 {
    public final Context context;
    public final boolean expanded;
    public final int kind;
    public final SchoolScore2026 score;
    public final b0_2 state;

    public ZhiYuanBiaoCardAdapter(boolean z, Context context, SchoolScore2026 schoolScore2026, b0_2 state, int i) {
        this.kind = i;
        this.expanded = z;
        this.context = context;
        this.score = schoolScore2026;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to the first three actions. Any other value, such as 3 or -5, runs
        // groupCardActionFourth.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupCardActionFirst(this.expanded, this.context, this.score, this.state);
            case 1:
                return ZhiYuanBiaoDetailGroupKt.groupCardActionSecond(this.expanded, this.context, this.score, this.state);
            case 2:
                return ZhiYuanBiaoDetailGroupKt.groupCardActionThird(this.expanded, this.context, this.score, this.state);
            default:
                return ZhiYuanBiaoDetailGroupKt.groupCardActionFourth(this.expanded, this.context, this.score, this.state);
        }
    }
}

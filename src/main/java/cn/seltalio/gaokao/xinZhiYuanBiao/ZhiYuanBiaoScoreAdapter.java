/*
 * Runs one of two group score click handlers, giving each the stored click callback and score
 * record. invoke takes no arguments, so all of its input comes from construction.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;
import F5.c_2;

import cn.seltalio.gaokao.network.models.SchoolScore2026;

public final class ZhiYuanBiaoScoreAdapter implements a_2 {
    public final int kind;
    public final c_2 onClick;
    public final SchoolScore2026 score;

    public ZhiYuanBiaoScoreAdapter(c_2 onClick, SchoolScore2026 schoolScore2026, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.score = schoolScore2026;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kind 0 picks the first handler; all other values pick the second.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupScoreClickFirst(this.onClick, this.score);
            default:
                return ZhiYuanBiaoDetailGroupKt.groupScoreClickSecond(this.onClick, this.score);
        }
    }
}

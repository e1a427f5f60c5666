/*
 * Renders one school score entry in the group detail code on a three-argument invoke. Both
 * constructors capture the same nine values and differ only in parameter order, and that order is
 * what sets the kind. invoke forwards every captured value in one fixed order, then the first
 * argument cast to D.c_2, the second cast to m_2 and the unboxed index. Kind 0 goes to
 * renderSimpleSchoolItem and kind 1 to renderDetailModeItem.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.c_2;
import F5.f_2;

import e0.b0_2;
import e0.m_2;

import cn.seltalio.gaokao.network.models.SchoolScore2026;

public final class DetailScoreFunction implements f_2 {
    public final int position;
    public final SchoolScore2026 score;
    public final c_2 first;
    public final c_2 second;
    public final boolean flag;
    public final android.content.Context context;
    public final b0_2 primaryState;
    public final b0_2 secondaryState;
    public final b0_2 tertiaryState;
    /**
     * Set only by the constructors, so it is always 0 or 1 and the default branch means kind 1.
     */
    public final int kind;

    /**
     * The two c_2 values come right after the score in this order, which selects kind 0, the
     * simple-item renderer.
     */
    public DetailScoreFunction(int position, SchoolScore2026 score, c_2 first, c_2 second, boolean flag, android.content.Context context, b0_2 primaryState, b0_2 secondaryState, b0_2 tertiaryState) {
        this.kind = 0;
        this.position = position;
        this.score = score;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    /**
     * The flag and context come before the two c_2 values in this order, which selects kind 1, the
     * detail-mode renderer. Swapping constructors changes which renderer runs.
     */
    public DetailScoreFunction(int position, SchoolScore2026 score, boolean flag, android.content.Context context, c_2 first, c_2 second, b0_2 primaryState, b0_2 secondaryState, b0_2 tertiaryState) {
        this.kind = 1;
        this.position = position;
        this.score = score;
        this.flag = flag;
        this.context = context;
        this.first = first;
        this.second = second;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Written as D.c_2 because the imported c_2 here is F5.c_2, the type of the two
                // captured fields.
                D.c_2 scope = (D.c_2) p1;
                m_2 composer = (m_2) p2;
                int index = (Integer) p3;
                return ZhiYuanBiaoDetailGroupKt.renderSimpleSchoolItem(this.position, this.score, this.first, this.second, this.flag, this.context, this.primaryState, this.secondaryState, this.tertiaryState, scope, composer, index);
            default:
                D.c_2 scope2 = (D.c_2) p1;
                m_2 composer2 = (m_2) p2;
                int index2 = (Integer) p3;
                return ZhiYuanBiaoDetailGroupKt.renderDetailModeItem(this.position, this.score, this.first, this.second, this.flag, this.context, this.primaryState, this.secondaryState, this.tertiaryState, scope2, composer2, index2);
        }
    }
}

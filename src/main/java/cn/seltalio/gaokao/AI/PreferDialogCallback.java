/*
 * Holds the arguments of one of two render calls and replays them when invoked with a composer
 * value and a changed value: kind 0 calls AIPreferKt.recomposeAIPrefer, any other kind
 * ChunJingDuBottomSheetKt.recomposeChunJingDuBottomSheet. Each constructor sets its own fixed
 * kind, so the kind and the slot types always agree.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.network.models.GroupPurity;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.ChunJingDuBottomSheetKt;

public final class PreferDialogCallback implements F5.e_2 {
    public final int kind;
    public final Object primary;
    public final F5.a_2 action;
    public final Object secondary;
    /**
     * Used by both kinds: passed fourth for kind 0 and first for kind 1.
     */
    public final boolean flag;
    public final Object tertiary;
    public final int number;
    public final int flags;

    public PreferDialogCallback(b2.r_2 navController, F5.a_2 action, F5.a_2 secondAction, boolean flag, AiPreferViewModel aiPreferViewModel, int number, int flags) {
        this.kind = 0;
        this.primary = navController;
        this.action = action;
        this.secondary = secondAction;
        this.flag = flag;
        this.tertiary = aiPreferViewModel;
        this.number = number;
        this.flags = flags;
    }

    public PreferDialogCallback(boolean flag, F5.a_2 action, String title, String content, GroupPurity groupPurity, int number, int flags) {
        this.kind = 1;
        this.flag = flag;
        this.action = action;
        this.primary = title;
        this.secondary = content;
        this.tertiary = groupPurity;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Casts happen inside each branch, and the changed value is cast to Integer and passed
     * straight on rather than unboxed up front.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                return AIPreferKt.recomposeAIPrefer((b2.r_2) this.primary, this.action, (F5.a_2) this.secondary, this.flag, (AiPreferViewModel) this.tertiary, this.number, this.flags, (e0.m_2) composerValue, (Integer) changedValue);
            default:
                return ChunJingDuBottomSheetKt.recomposeChunJingDuBottomSheet(this.flag, this.action, (String) this.primary, (String) this.secondary, (GroupPurity) this.tertiary, this.number, this.flags, (e0.m_2) composerValue, (Integer) changedValue);
        }
    }
}

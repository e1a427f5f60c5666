/*
 * Binds the state of a group's special-item sheet into a two-argument callback, so that the sheet,
 * its list or its content can be drawn again later. The constructor stores eleven values, from the
 * enabled flag and two actions through score, view model, owner, list state, key, limit and the
 * max and min counts. invoke casts its arguments to a Composer and an int and forwards those same
 * eleven values, in the same order, to one GroupDetailSpecialSheetKt render function. The three
 * paths differ only in which function they call.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.Function2;
import functions.NoArgFunction;
import functions.OneArgFunction;

import navigation.NavController2;

import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailViewModel;

import runtime.Composer;

/** Recomposition entry for the group detail special sheet parts; {@code variant} selects the part. */
public final class GroupDetailSpecialSheetFunction implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final NoArgFunction primaryAction;
    public final NoArgFunction secondaryAction;
    public final SchoolScore2026 score;
    public final ZhiYuanBiaoDetailViewModel viewModel;
    public final OneArgFunction owner;
    public final NavController2 listState;
    public final String key;
    /**
     * Boxed, so it may be null; it is passed on as it is.
     */
    public final Integer limit;
    public final int maxCount;
    public final int minCount;

    /**
     * variant comes last here, although it is the first field; callers must pass it after
     * minCount.
     */
    public GroupDetailSpecialSheetFunction(boolean enabled, NoArgFunction primaryAction,
            NoArgFunction secondaryAction, SchoolScore2026 score, ZhiYuanBiaoDetailViewModel viewModel,
            OneArgFunction owner, NavController2 listState, String key, Integer limit, int maxCount, int minCount,
            int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.score = score;
        this.viewModel = viewModel;
        this.owner = owner;
        this.listState = listState;
        this.key = key;
        this.limit = limit;
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 draws the whole sheet, 1 the list, and every other value the content.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The changed argument must be a non-null Integer, or the unboxing fails
                    // before anything is rendered.
                    int intValue = (Integer) changedArg;
                    return GroupDetailSpecialSheetKt.renderGroupDetailSpecialSheet(enabled, primaryAction,
                            secondaryAction, score, viewModel, owner, listState, key, limit, maxCount, minCount,
                            composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return GroupDetailSpecialSheetKt.renderGroupDetailSpecialList(enabled, primaryAction,
                            secondaryAction, score, viewModel, owner, listState, key, limit, maxCount, minCount,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return GroupDetailSpecialSheetKt.renderGroupDetailSpecialContent(enabled, primaryAction,
                            secondaryAction, score, viewModel, owner, listState, key, limit, maxCount, minCount,
                            composer, intValue);
                }
        }
    }
}

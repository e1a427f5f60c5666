/*
 * Binds a volunteer sheet's arguments into a two-argument callback for redrawing it. The
 * constructor keeps an enabled flag, a title, a subtitle, a count, the aspiration detail result,
 * an action, a compose callback and an index. invoke casts its arguments to a Composer and an int
 * and forwards all eight values, in that order, to one of two EditVolunteerSheetKt render
 * functions.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.ComposeFunction2;
import functions.Function2;
import functions.NoArgFunction;

import cn.seltalio.gaokao.network.models.AspirationDetail2026Result;

import runtime.Composer;

/** Recomposition entry for the volunteer sheets; {@code variant} selects the sheet. */
public final class VolunteerSheetFunction implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final int count;
    public final AspirationDetail2026Result result;
    public final NoArgFunction action;
    public final ComposeFunction2 callback;
    public final int index;

    /**
     * variant must be passed last, after index.
     */
    public VolunteerSheetFunction(boolean enabled, String title, String subtitle, int count,
            AspirationDetail2026Result result, NoArgFunction action, ComposeFunction2 callback, int index,
            int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.result = result;
        this.action = action;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 calls renderBatchChoiceCourseSheet; any other value calls
        // renderSubclassItemHistorySheet with the same arguments.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // A null or non-Integer changed argument fails here, before any rendering.
                    int intValue = (Integer) changedArg;
                    return EditVolunteerSheetKt.renderBatchChoiceCourseSheet(enabled, title, subtitle, count, result,
                            action, callback, index, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return EditVolunteerSheetKt.renderSubclassItemHistorySheet(enabled, title, subtitle, count,
                            result, action, callback, index, composer, intValue);
                }
        }
    }
}

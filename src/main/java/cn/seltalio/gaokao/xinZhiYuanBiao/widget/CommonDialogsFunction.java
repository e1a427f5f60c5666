/*
 * Turns a stored variant number and action into a two-argument callback that draws one of the
 * common dialogs: invoke casts the first argument to a Composer and unboxes the second to an int,
 * then passes both with the action to the matching CommonDialogsKt render function.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.Function2;
import functions.NoArgFunction;

import runtime.Composer;

/** Recomposition entry for the common dialogs; {@code variant} selects the dialog. */
public final class CommonDialogsFunction implements Function2 {
    public final int variant;
    public final NoArgFunction action;

    public CommonDialogsFunction(int variant, NoArgFunction action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Only 0 and 1 are matched; 2 and every other value, negatives included, draw the tip
        // dialog.
        switch (variant) {
            case 0:
                return CommonDialogsKt.renderConfirmDialog(action, composer, intValue);
            case 1:
                return CommonDialogsKt.renderLoadingDialog(action, composer, intValue);
            default:
                return CommonDialogsKt.renderTipDialog(action, composer, intValue);
        }
    }
}

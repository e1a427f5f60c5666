/*
 * A no-argument confirm handler that stores a one-argument callback and a StateHolder. On invoke
 * it passes both to the major or the career select dialog's confirm handler, according to kind.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import ui.StateHolder;

public final class SelectDialogThunk implements functions.NoArgFunction {
    public final StateHolder config;

    public final int kind;

    public final functions.OneArgFunction callback;

    public SelectDialogThunk(int type, functions.OneArgFunction onConfirm, StateHolder onDismiss) {
        this.kind = type;
        this.callback = onConfirm;
        this.config = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to onMajorConfirm and any other kind goes to onCareerConfirm, each with the
        // callback first and the holder second.
        switch (this.kind) {
            case 0:
                functions.OneArgFunction $onConfirm = this.callback;
                StateHolder $onDismiss = this.config;
                return MajorSelectDialogKt.onMajorConfirm($onConfirm,
                        $onDismiss);
            default:
                functions.OneArgFunction $onConfirm2 = this.callback;
                StateHolder $onDismiss2 = this.config;
                return ZhiYeSelectDialogKt.onCareerConfirm($onConfirm2,
                        $onDismiss2);
        }
    }
}

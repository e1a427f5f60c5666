/*
 * Wraps one captured MutableState as a no-argument callback that calls one of five helpers by
 * index. Indexes 0 and 1 open the two chat shots and 2 clears the image preview. Index 3 dismisses
 * the order dialog, and every other value dismisses the pay dialog.
 */
package cn.seltalio.gaokao.expert;

import e0.MutableState;

public final class ExpertStateSupplier implements F5.Function0 {
    public final int index;
    public final MutableState state;

    public ExpertStateSupplier(int index, MutableState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ExpertPageKt.openChatShot1(state);
            case 1:
                return ExpertPageKt.openChatShot2(state);
            case 2:
                return ExpertPageKt.clearImagePreview(state);
            case 3:
                return ExpertProductDetailPageKt.dismissOrderDialog(state);
            default:
                return ExpertProductDetailPageKt.dismissPayDialog(state);
        }
    }
}

/*
 * Forwards a no-argument call to one of two trend sheet handlers in RankPageKt, passing the stored
 * view model and visibility delegate. Kind 0 calls the dismiss handler and any other kind calls
 * the close-from-content handler.
 */
package cn.seltalio.gaokao.HomePage.rank;

import e0.b0_2;

public final class TrendSheetAction implements F5.a_2 {
    public final int kind;
    public final RankPageViewModel receiverB;
    public final b0_2 receiverA;
    
    public TrendSheetAction(RankPageViewModel $viewModel, b0_2 $isTrendSheetVisible, int kind) {
        this.kind = kind;
        this.receiverB = $viewModel;
        this.receiverA = $isTrendSheetVisible;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return RankPageKt.dismissTrendSheet(receiverB, receiverA);

            }

            default: {
                return RankPageKt.closeTrendSheetFromContent(receiverB, receiverA);
            }
        }
    }
}

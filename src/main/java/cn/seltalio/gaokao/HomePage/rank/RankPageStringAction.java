/*
 * Turns a string selection into a call on RankPageKt, chosen by kind: 0 selects the year, 1
 * selects the rank type and any other value selects the province. Each call receives the same view
 * model and the same delegate field along with the string.
 */
package cn.seltalio.gaokao.HomePage.rank;

import e0.b0_2;

public final class RankPageStringAction implements F5.c_2 {
    public final int kind;
    public final RankPageViewModel receiverB;
    public final b0_2 receiverA;

    public RankPageStringAction(RankPageViewModel $viewModel, b0_2 $selectedYear$delegate, int kind) {
        this.kind = kind;
        this.receiverB = $viewModel;
        this.receiverA = $selectedYear$delegate;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException for an argument that is not a String; null
                // passes through to the handler.
                String year = (String) p1;
                return RankPageKt.selectYear(receiverB, receiverA, year);
            }

            case 1: {
                String rankType = (String) p1;
                return RankPageKt.selectRankType(receiverB, receiverA, rankType);
            }

            default: {
                String province = (String) p1;
                return RankPageKt.selectProvince(receiverB, receiverA, province);
            }
        }
    }
}

/*
 * Defers a call that needs the stored scope state, rank view model and filter state plus a String
 * supplied at call time. Kind 0 sends them to YuanXiaoPaiHangKt.selectRankBatch, and any other
 * kind sends them to RankPageKt.onRankPageBatchSelected, in the same argument order.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;

import e0.b0_2;
import e0.d1_2;

public final class YuanXiaoPaiHangDeferredStringFunction implements c_2 {
    public final int kind;
    public final d1_2 scope;
    public final RankPageViewModel rankViewModel;
    public final b0_2 schoolFilter;

    /**
     * The first b0_2 becomes scope and the second becomes schoolFilter; kind is the last
     * parameter.
     */
    public YuanXiaoPaiHangDeferredStringFunction(b0_2 mutableState, RankPageViewModel rankPageViewModel,
            b0_2 mutableState2, int i) {
        this.kind = i;
        this.scope = mutableState;
        this.rankViewModel = rankPageViewModel;
        this.schoolFilter = mutableState2;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                b0_2 mutableState = this.schoolFilter;
                String str = (String) obj;
                return YuanXiaoPaiHangKt.selectRankBatch(this.scope, this.rankViewModel, mutableState, str);
            default:
                b0_2 mutableState2 = this.schoolFilter;
                String str2 = (String) obj;
                return RankPageKt.onRankPageBatchSelected(this.scope, this.rankViewModel, mutableState2, str2);
        }
    }
}

/*
 * Routes a String received by invoke() to one of four YuanXiaoPaiHangKt functions, each given the
 * stored RankPageViewModel and b0_2 first and the String last. The kind fixed at construction
 * picks select, apply, toggle or clear, and every kind above 2 or below 0 reaches clearRankOption.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;

import e0.b0_2;

public final class YuanXiaoPaiHangStringFunction implements c_2 {
    public final int kind;
    public final RankPageViewModel rankViewModel;
    public final b0_2 schoolFilter;

    public YuanXiaoPaiHangStringFunction(RankPageViewModel rankPageViewModel, b0_2 mutableState, int i) {
        this.kind = i;
        this.rankViewModel = rankPageViewModel;
        this.schoolFilter = mutableState;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                b0_2 mutableState = this.schoolFilter;
                // A non-String argument makes this cast throw ClassCastException, while null
                // passes the cast and reaches the target unchanged.
                String str = (String) obj;
                return YuanXiaoPaiHangKt.selectRankOption(this.rankViewModel, mutableState, str);
            case 1:
                b0_2 mutableState2 = this.schoolFilter;
                String str2 = (String) obj;
                return YuanXiaoPaiHangKt.applyRankOption(this.rankViewModel, mutableState2, str2);
            case 2:
                b0_2 mutableState3 = this.schoolFilter;
                String str3 = (String) obj;
                return YuanXiaoPaiHangKt.toggleRankOption(this.rankViewModel, mutableState3, str3);
            default:
                b0_2 mutableState4 = this.schoolFilter;
                String str4 = (String) obj;
                return YuanXiaoPaiHangKt.clearRankOption(this.rankViewModel, mutableState4, str4);
        }
    }
}

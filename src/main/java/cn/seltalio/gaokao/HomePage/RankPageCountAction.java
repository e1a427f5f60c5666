/*
 * Defers passing a stored count to a RankPageViewModel: kind 0 goes to
 * YuanXiaoPaiHangKt.setRankCount, and any other kind to RankPageKt.setRankPageCount.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;

public final class RankPageCountAction implements a_2 {
    public final int kind;
    public final RankPageViewModel rankViewModel;
    public final int count;

    /**
     * Count comes second and kind last, so new RankPageCountAction(vm, 5, 1) stores count 5 and
     * takes the RankPageKt branch.
     */
    public RankPageCountAction(RankPageViewModel rankPageViewModel, int i, int i2) {
        this.kind = i2;
        this.rankViewModel = rankPageViewModel;
        this.count = i;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YuanXiaoPaiHangKt.setRankCount(this.rankViewModel, this.count);
            default:
                return RankPageKt.setRankPageCount(this.rankViewModel, this.count);
        }
    }
}

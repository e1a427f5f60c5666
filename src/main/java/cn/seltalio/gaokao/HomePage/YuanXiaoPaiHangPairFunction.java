/*
 * Defers a two-argument call to renderRankBatchTable or renderRankPageTable. It passes the stored
 * view model, the s0.r_2 value and two ints ahead of the e0.m_2 and Integer call arguments.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;

public final class YuanXiaoPaiHangPairFunction implements e_2 {
    public final int kind;
    public final RankPageViewModel rankViewModel;
    public final s0.r_2 state;
    public final int year, batch;

    /**
     * The two constructors differ only in parameter order, and that order sets the kind. Passing
     * the view model first gives kind 0 (YuanXiaoPaiHangKt); passing the s0.r_2 value first gives
     * kind 1 (RankPageKt).
     */
    public YuanXiaoPaiHangPairFunction(RankPageViewModel rankPageViewModel, s0.r_2 modifier, int i, int i2) {
        this.kind = 0;
        this.rankViewModel = rankPageViewModel;
        this.state = modifier;
        this.year = i;
        this.batch = i2;
    }

    public YuanXiaoPaiHangPairFunction(s0.r_2 modifier, RankPageViewModel rankPageViewModel, int i, int i2) {
        this.kind = 1;
        this.state = modifier;
        this.rankViewModel = rankPageViewModel;
        this.year = i;
        this.batch = i2;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                return YuanXiaoPaiHangKt.renderRankBatchTable(this.rankViewModel, this.state, this.year, this.batch,
                        composer, (Integer) obj2);
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                return RankPageKt.renderRankPageTable(this.rankViewModel, this.state, this.year, this.batch,
                        composer2, (Integer) obj2);
        }
    }
}

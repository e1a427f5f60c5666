/*
 * Defers one of four calls that each take the same four stored b0_2 values in constructor order.
 * Kinds 0 and 1 go to YuanXiaoPaiHangKt, and kind 2 and every other value go to RankPageKt.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;

import e0.b0_2;

public final class YuanXiaoPaiHangNoArgAction implements a_2 {
    public final int kind;
    public final b0_2 first, second, third, fourth;

    public YuanXiaoPaiHangNoArgAction(b0_2 mutableState, b0_2 mutableState2,
            b0_2 mutableState3, b0_2 mutableState4, int i) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kind 3 and any unlisted value, including negatives, reach resetRankPageSelection.
        switch (this.kind) {
            case 0:
                return YuanXiaoPaiHangKt.toggleRankExpanded(this.first, this.second, this.third, this.fourth);
            case 1:
                return YuanXiaoPaiHangKt.resetRankSelection(this.first, this.second, this.third, this.fourth);
            case 2:
                return RankPageKt.toggleRankPageExpanded(this.first, this.second, this.third, this.fourth);
            default:
                return RankPageKt.resetRankPageSelection(this.first, this.second, this.third, this.fourth);
        }
    }
}

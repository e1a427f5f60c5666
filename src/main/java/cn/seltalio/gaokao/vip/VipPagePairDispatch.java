/*
 * Pairs two b0_2 values with a kind code and, on invoke, hands both to one of four handlers spread
 * across three classes.
 */
package cn.seltalio.gaokao.vip;

import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;

import e0.b0_2;

public final class VipPagePairDispatch implements F5.a_2 {
    public final b0_2 first;
    public final int kind;
    public final b0_2 second;

    public VipPagePairDispatch(int i, b0_2 mutableState, b0_2 mutableState2) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // first and second keep their constructor order, so swapping them at construction
                // swaps the arguments every handler receives.
                return Vip_pageKt.setFlagsExclusiveAgain(this.first, this.second);
            case 1:
                return TianBaoMainNewKt.makePairRow(this.first, this.second);
            case 2:
                return TianBaoMainNewKt.makeChoiceRow(this.first, this.second);
            // Kind 3 and any unlisted kind end up here.
            default:
                return ZhiYuanBiaoDetailGroupKt.resetAdjustmentState(this.first, this.second);
        }
    }
}

/*
 * Holds a d1_2 value and four b0_2 values and, when invoked with no arguments, hands all five in
 * constructor order to one of three YuanXiaoPaiHang functions chosen by dispatchIndex.
 */
package cn.seltalio.gaokao.HomePage;

import e0.b0_2;
import e0.d1_2;

// No-argument callback for the ranking screen; dispatchIndex picks the target.
public final class HomePageCompositeThunk implements F5.a_2 {
    public final int dispatchIndex;
    public final d1_2 model;
    public final b0_2 stateC;
    public final b0_2 stateD;
    public final b0_2 stateE;
    public final b0_2 stateF;

    /**
     * The five held values are forwarded by position. Swapping two b0_2 arguments here would still
     * compile but would feed the target the wrong state.
     */
    public HomePageCompositeThunk(int index, b0_2 model, b0_2 stateC, b0_2 stateD, b0_2 stateE, b0_2 stateF) {
        this.dispatchIndex = index;
        this.model = model;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return YuanXiaoPaiHangKt.renderRankingHeader(this.model, this.stateC, this.stateD, this.stateE, this.stateF);
            case 1:
                return YuanXiaoPaiHangKt.renderRankingBody(this.model, this.stateC, this.stateD, this.stateE, this.stateF);
            // Index 2, and any index other than 0 or 1, reaches renderRankingFooter.
            default:
                return YuanXiaoPaiHangKt.renderRankingFooter(this.model, this.stateC, this.stateD, this.stateE, this.stateF);
        }
    }
}

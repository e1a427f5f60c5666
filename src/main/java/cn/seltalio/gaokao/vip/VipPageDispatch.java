/*
 * Holds one r_2 value and a kind code; invoke passes that value to the handler the code selects,
 * so one class covers six back, navigation and modifier actions.
 */
package cn.seltalio.gaokao.vip;

import b2.r_2;

public final class VipPageDispatch implements F5.a_2 {
    public final int kind;
    public final r_2 arg;

    public VipPageDispatch(r_2 navController2, int i) {
        this.kind = i;
        this.arg = navController2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FuWuXieYiKt.onBackRequested(this.arg);
            case 1:
                return FuWuXieYiKt.onBackPressed(this.arg);
            case 2:
                return Vip_pageKt.navigateToServiceAgreement(this.arg);
            case 3:
                return Vip_pageKt.vipPageModifier(this.arg);
            case 4:
                return Vip_pageKt.navigateToVipCenter(this.arg);
            // Kind 5 and any value outside 0 to 4 call navigateToRights.
            default:
                return Vip_pageKt.navigateToRights(this.arg);
        }
    }
}

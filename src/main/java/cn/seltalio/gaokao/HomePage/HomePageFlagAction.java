/*
 * Defers a call that takes the stored boolean and the stored b2.F_2 object to one of three
 * HomePageNewKt functions; kinds 0 and 1 pick the first two, and every other kind, negatives
 * included, picks openTianBaoMainByFlag.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

public final class HomePageFlagAction implements a_2 {
    public final int kind;
    public final boolean flag;
    public final b2.F_2 state;

    public HomePageFlagAction(boolean z, b2.F_2 navController, int i) {
        this.kind = i;
        this.flag = z;
        this.state = navController;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomePageNewKt.navigateTianBaoMainByFlag(this.flag, this.state);
            case 1:
                return HomePageNewKt.navigateTianBaoMainFlagAlt(this.flag, this.state);
            default:
                return HomePageNewKt.openTianBaoMainByFlag(this.flag, this.state);
        }
    }
}

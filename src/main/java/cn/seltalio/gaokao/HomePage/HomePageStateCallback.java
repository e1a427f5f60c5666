/*
 * Keeps one b2.r_2 value and, when invoked with a b2.J_2 argument, passes both to one of two
 * nested functions chosen by dispatchIndex: navigateHomeOnLogin for 0 and navigateToHome for any
 * other value.
 */
package cn.seltalio.gaokao.HomePage;

// Navigation callback taking one argument; dispatchIndex picks the target.
public final class HomePageStateCallback implements F5.c_2 {
    public final int dispatchIndex;
    public final b2.r_2 state;

    public HomePageStateCallback(b2.r_2 navController, int index) {
        this.dispatchIndex = index;
        this.state = navController;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.dispatchIndex) {
            case 0:
                // The argument is cast to b2.J_2 inside each branch, and any other type throws
                // ClassCastException.
                return WxKt$shouYeBiaoQian$1$1$4$1.navigateHomeOnLogin(this.state, (b2.J_2) p1);
            default:
                return WxKt$shouYeBiaoQian$1$1$1.navigateToHome(this.state, (b2.J_2) p1);
        }
    }
}

/*
 * Defers one of eight calls that each take only the stored b2.F_2 object. Kinds 0 through 6 pick
 * HomePageNewKt functions in case order, and every other kind, including negative ones, calls
 * NewsPageKt.invokeNewsPageBack.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

public final class HomePageNewsAction implements a_2 {
    public final int kind;
    public final b2.F_2 state;

    public HomePageNewsAction(b2.F_2 navController, int i) {
        this.kind = i;
        this.state = navController;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Read once into a local that every branch passes on unchanged.
        b2.F_2 navController = this.state;
        switch (this.kind) {
            case 0:
                return HomePageNewKt.openTianBaoMainAutoBatch(navController);
            case 1:
                return HomePageNewKt.openZhiYuanBiaoList(navController);
            case 2:
                return HomePageNewKt.openSchoolMsgList(navController);
            case 3:
                return HomePageNewKt.openSchoolMsgHeader(navController);
            case 4:
                return HomePageNewKt.openSchoolMsgPage(navController);
            case 5:
                return HomePageNewKt.openAiDetail(navController);
            case 6:
                return HomePageNewKt.openNewsPage(navController);
            default:
                return NewsPageKt.invokeNewsPageBack(navController);
        }
    }
}

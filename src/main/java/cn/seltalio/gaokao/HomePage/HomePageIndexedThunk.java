/*
 * Keeps one x0.w_2 value and, when invoked, passes it to one of four per-screen functions chosen
 * by dispatchIndex. Indices 0 to 3 map, in order, to SuoKuoZhaoXiangQing, WeiCiChaXun,
 * YuanXiaoPaiHang and ZhaoShengJiHua.
 */
package cn.seltalio.gaokao.HomePage;

// No-argument callback shared by several screens; dispatchIndex picks the target.
public final class HomePageIndexedThunk implements F5.a_2 {
    public final int dispatchIndex;
    public final x0.w_2 state;

    public HomePageIndexedThunk(x0.w_2 focusManager, int index) {
        this.dispatchIndex = index;
        this.state = focusManager;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return SuoKuoZhaoXiangQingKt.hideKeyboard(this.state);
            case 1:
                return WeiCiChaXunKt.hideKeyboard(this.state);
            case 2:
                return YuanXiaoPaiHangKt.clearFocus(this.state);
            // Index 3 and any other index outside 0 to 2 reach ZhaoShengJiHua.
            default:
                return ZhaoShengJiHuaKt.clearSearchFocus(this.state);
        }
    }
}

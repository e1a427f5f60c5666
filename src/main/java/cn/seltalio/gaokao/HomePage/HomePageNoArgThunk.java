/*
 * Calls one of sixteen no-argument functions chosen by dispatchIndex and returns its result,
 * holding nothing else. Indices 0, 1, 8 and 10 reach functions named as no-ops. The rest reach
 * functions whose names start with create, spread across SuoKuoZhaoXiangQing, Wx and
 * ZhaoShengJiHua.
 */
package cn.seltalio.gaokao.HomePage;

// Stateless no-argument callback; dispatchIndex picks the target.
public final class HomePageNoArgThunk implements F5.a_2 {
    public final int dispatchIndex;

    public HomePageNoArgThunk(int index) {
        this.dispatchIndex = index;
    }

    @Override
    public final Object invoke() {
        // The type of the returned value differs by branch, and the interface returns Object with
        // no cast here. A caller must therefore build the thunk with the index whose result type
        // it expects.
        switch (this.dispatchIndex) {
            case 0:
                return BanHuanKt.ignoreClick();
            case 1:
                return HomePageNewKt.noopAction();
            case 2:
                return SuoKuoZhaoXiangQingKt.createLimitlessFilterState();
            case 3:
                return SuoKuoZhaoXiangQingKt.createLimitlessSetState();
            case 4:
                return SuoKuoZhaoXiangQingKt.createUnlimitedFilterState();
            case 5:
                return SuoKuoZhaoXiangQingKt.createUnlimitedSetState();
            case 6:
                return SuoKuoZhaoXiangQingKt.createDefaultSortState();
            case 7:
                return SuoKuoZhaoXiangQingKt.createEmptySetState();
            case 8:
                return TongFenQuXiangKt.noOp();
            case 9:
                return WxKt.createBooleanState();
            case 10:
                return ZhaoShengJiHuaKt.doNothing();
            case 11:
                return ZhaoShengJiHuaKt.createCengciState();
            case 12:
                return ZhaoShengJiHuaKt.createLeiXingState();
            case 13:
                return ZhaoShengJiHuaKt.createXingZhiState();
            case 14:
                return ZhaoShengJiHuaKt.createTeSeState();
            // Index 15 and any index outside 0 to 14 reach createProvinceState.
            default:
                return ZhaoShengJiHuaKt.createProvinceState();
        }
    }
}

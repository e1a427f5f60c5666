/*
 * Wraps a single b0_2 value and, when invoked with no arguments, passes it to one of thirteen
 * handlers across TongFenQuXiang, WeiCiChaXun and ZhaoShengJiHua chosen by dispatchIndex. Because
 * the held value is the only input, the outcome depends entirely on which handler the index names.
 */
package cn.seltalio.gaokao.HomePage;

import e0.b0_2;

// No-argument callback acting on the held state; dispatchIndex picks the action.
public final class HomePageIndexedFactoryThunk implements F5.a_2 {
    public final int dispatchIndex;
    /**
     * Despite its name, this field holds the value passed to the constructor as state. It is the
     * sole argument of every branch.
     */
    public final b0_2 scope;

    public HomePageIndexedFactoryThunk(int index, b0_2 state) {
        this.dispatchIndex = index;
        this.scope = state;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            // Indices 0 to 4 go to TongFenQuXiang, 5 to 7 go to WeiCiChaXun, and 8 onward go to
            // ZhaoShengJiHua.
            case 0:
                return TongFenQuXiangKt.toggleProvinceListFolded(this.scope);
            case 1:
                return TongFenQuXiangKt.toggleProvinceListState(this.scope);
            case 2:
                return TongFenQuXiangKt.toggleProvinceListVisible(this.scope);
            case 3:
                return TongFenQuXiangKt.toggleProvinceListExpanded(this.scope);
            case 4:
                return TongFenQuXiangKt.closeEditDialog(this.scope);
            case 5:
                return WeiCiChaXunKt.dismissSheetState(this.scope);
            case 6:
                return WeiCiChaXunKt.hideBottomSheet(this.scope);
            case 7:
                return WeiCiChaXunKt.clearSearchText(this.scope);
            case 8:
                return ZhaoShengJiHuaKt.dismissFlag(this.scope);
            case 9:
                return ZhaoShengJiHuaKt.clearDialogFlag(this.scope);
            case 10:
                return ZhaoShengJiHuaKt.setFlagTrue(this.scope);
            case 11:
                return ZhaoShengJiHuaKt.setDialogVisibleTrue(this.scope);
            // Index 12 and any index outside 0 to 11 land here. An out-of-range index therefore
            // calls ZhaoShengJiHuaKt.clearSearchText rather than failing.
            default:
                return ZhaoShengJiHuaKt.clearSearchText(this.scope);
        }
    }
}

/*
 * Holds one group index and two state holders and, when invoked with no arguments, forwards all
 * three to one of six handlers in other screens chosen by dispatchIndex. The handler's return
 * value is passed back unchanged, and since every field is final and set once in the constructor,
 * a given instance always calls the same handler.
 */
package cn.seltalio.gaokao.HomePage;

import cn.seltalio.gaokao.LuQuLv.LQL_main_pageKt;
import cn.seltalio.gaokao.luQuFenXi.widget.LuQuFenXiSpecialSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialItemBottomSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheetKt;

import e0.b0_2;

// Selection callback for a given option index; dispatchIndex picks the screen or sheet.
public final class HomePageBottomSheetThunk implements F5.a_2 {
    /**
     * Values 0 to 4 select a fixed handler. Any other value, negative ones included, falls through
     * to the default branch, so 5 and 99 both reach GroupDetailSpecialSheetKt.onSortOptionClick.
     */
    public final int dispatchIndex;
    public final int groupIndex;
    public final b0_2 primaryState;
    public final b0_2 secondaryState;

    /**
     * The index is the last parameter but is stored first. Callers must pass the group index as
     * the first argument, not the dispatch index.
     */
    public HomePageBottomSheetThunk(int groupIndex, b0_2 primaryState, b0_2 secondaryState, int index) {
        this.dispatchIndex = index;
        this.groupIndex = groupIndex;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return WeiCiChaXunKt.onTabSelected(this.groupIndex, this.primaryState, this.secondaryState);
            case 1:
                return LQL_main_pageKt.selectTab(this.groupIndex, this.primaryState, this.secondaryState);
            case 2:
                return LuQuFenXiSpecialSheetKt.toggleSortOrder(this.groupIndex, this.primaryState, this.secondaryState);
            case 3:
                return SpecialGroupBottomSheetKt.selectSortOption(this.groupIndex, this.primaryState, this.secondaryState);
            case 4:
                return SpecialItemBottomSheetKt.selectSortOrder(this.groupIndex, this.primaryState, this.secondaryState);
            default:
                return GroupDetailSpecialSheetKt.onSortOptionClick(this.groupIndex, this.primaryState, this.secondaryState);
        }
    }
}

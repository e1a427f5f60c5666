/*
 * Captures a one-argument callback and an index so that a later no-argument invoke can call one of
 * nine static functions. Each function receives the callback first and the index second. One
 * instance fixes a single index, so selecting among several positions needs one instance per
 * index, each sharing the same callback.
 */
package cn.seltalio.gaokao.HomePage.hotSchool;

import cn.seltalio.gaokao.HomePage.widget.HomeNavigationBarKt;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.TabSectionKt;

public final class HotSchoolThunkDispatcher implements F5.a_2 {
    public final F5.c_2 callback;
    public final int index;
    // which lambda body this instance runs
    public final int kind;

    /**
     * Parameters come in the order index, kind, callback. Callers must pass the index first, even
     * though kind is assigned first.
     */
    public HotSchoolThunkDispatcher(int index, int kind, F5.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HotSchoolPagerKt.invokeSchoolClick(this.callback, this.index);
            case 1:
                return ProvinceSchoolPagerKt.categoryTabsSelect(this.callback, this.index);
            case 2:
                return HomeNavigationBarKt.invokeSelectCallback(this.callback, this.index);
            case 3:
                return DiYiCiDengLuKt.sanJiaSan1Item(this.callback, this.index);
            case 4:
                return CareerAnalysisDialogKt.onJobTabSelected(this.callback, this.index);
            case 5:
                return CareerFilterBottomSheetKt.notifyTabSelected(this.callback, this.index);
            case 6:
                return SpecialFilterBottomSheetKt.invokeTabSelect(this.callback, this.index);
            case 7:
                return SpecialFilterBottomSheetKt.onTabClicked(this.callback, this.index);
            // Kind 8, together with every value outside 0 to 7, runs selectTab.
            default:
                return TabSectionKt.selectTab(this.callback, this.index);
        }
    }
}

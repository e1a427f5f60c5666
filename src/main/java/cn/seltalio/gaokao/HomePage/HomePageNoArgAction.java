/*
 * Wraps thirty single-argument calls behind a no-argument invoke(), and every one of them receives
 * the one stored b0_2 value. The kind fixed at construction selects the target: 0 to 10 call
 * HomePageNewKt, 11 to 14 PiCiXianKt, 15 to 19 SuoKuoZhaoXiangQingKt, and 20 to 28 plus the
 * default call TongFenQuXiangKt. The integer passed at construction is the only link to the
 * intended function, so renumbering the cases changes which function every instance built with a
 * given number reaches.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import e0.b0_2;

public final class HomePageNoArgAction implements a_2 {
    public final int kind;
    public final b0_2 filter;

    public HomePageNoArgAction(int i, b0_2 mutableState) {
        // For example, new HomePageNoArgAction(13, s).invoke() runs PiCiXianKt.closeSheet(s).
        this.kind = i;
        this.filter = mutableState;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Every branch hands over this same reference; nothing here reads or changes it.
        b0_2 mutableState = this.filter;
        switch (this.kind) {
            case 0:
                return HomePageNewKt.enableStateOnTap(mutableState);
            case 1:
                return HomePageNewKt.setFlagTrueAction(mutableState);
            case 2:
                return HomePageNewKt.enableStateOn(mutableState);
            case 3:
                return HomePageNewKt.clearStateTrue(mutableState);
            case 4:
                return HomePageNewKt.resetStateFalse(mutableState);
            case 5:
                return HomePageNewKt.dismissRefreshState(mutableState);
            case 6:
                return HomePageNewKt.clearFlagFalse(mutableState);
            case 7:
                return HomePageNewKt.hideDialogState(mutableState);
            case 8:
                return HomePageNewKt.hideStateFlag(mutableState);
            case 9:
                return HomePageNewKt.hideAiDialog(mutableState);
            case 10:
                return HomePageNewKt.setStateTrueAction(mutableState);
            case 11:
                return PiCiXianKt.hideSheet(mutableState);
            case 12:
                return PiCiXianKt.hideDropdown(mutableState);
            case 13:
                return PiCiXianKt.closeSheet(mutableState);
            case 14:
                return PiCiXianKt.showSheet(mutableState);
            case 15:
                return SuoKuoZhaoXiangQingKt.closeFirstSheet(mutableState);
            case 16:
                return SuoKuoZhaoXiangQingKt.dismissSheet(mutableState);
            case 17:
                return SuoKuoZhaoXiangQingKt.openSecondSheet(mutableState);
            case 18:
                return SuoKuoZhaoXiangQingKt.clearSearchText(mutableState);
            case 19:
                return SuoKuoZhaoXiangQingKt.openFirstSheet(mutableState);
            case 20:
                return TongFenQuXiangKt.openEditDialog(mutableState);
            case 21:
                return TongFenQuXiangKt.dismissEditDialog(mutableState);
            case 22:
                return TongFenQuXiangKt.toggleSchoolListExpanded(mutableState);
            case 23:
                return TongFenQuXiangKt.toggleSchoolListState(mutableState);
            case 24:
                return TongFenQuXiangKt.toggleSchoolListVisible(mutableState);
            case 25:
                return TongFenQuXiangKt.toggleSchoolListFolded(mutableState);
            case 26:
                return TongFenQuXiangKt.toggleSpecialListVisible(mutableState);
            case 27:
                return TongFenQuXiangKt.toggleSpecialListState(mutableState);
            case 28:
                return TongFenQuXiangKt.toggleSpecialListFolded(mutableState);
            // Reached by kind 29, by any value above 28 and by any negative kind.
            default:
                return TongFenQuXiangKt.toggleSpecialListExpanded(mutableState);
        }
    }
}

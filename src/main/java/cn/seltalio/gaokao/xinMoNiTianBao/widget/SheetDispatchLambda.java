/*
 * Adapts the no-argument interface F5.a_2 so a single class can stand for many default sheet, card
 * and filter callbacks, chosen by an int tag. Cases 0 through 28 are listed, and every other
 * value, including 29 and any negative number, goes to SchoolFilterBottomSheetKt.defaultOnDismiss.
 * Most cases return their target's result unchanged; cases 0 and 11 return a boolean that is boxed
 * after the switch.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AICareerSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AIMajorSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;

public final class SheetDispatchLambda implements F5.a_2 {
    public final int kind;

    /**
     * kind is fixed at construction, so one instance always dispatches to the same callback.
     */
    public SheetDispatchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0:
                // Cases 0 and 11 break out, instead of returning, because their targets yield a
                // primitive boolean that must be boxed through Boolean.valueOf at the end.
                z = CareerFirstCardNewKt.confirmSheetStateChange();
                break;
            case 1:
                return CustomBottomSheetKt.defaultOnDismiss();
            case 2:
                return MsgSheetKt.defaultOnDismiss();
            case 3:
                return SchoolFirstCardNewKt.onCardClickDefault();
            case 4:
                return SchoolFirstCardNewKt.onDetailClickDefault();
            case 5:
                return ScoreDialogKt.defaultOnDismiss();
            case 6:
                return SortFilterContentKt.defaultOnReset();
            case 7:
                return SpecialFirstCardNewKt.onCardClickDefault();
            case 8:
                return SpecialFirstCardNewKt.onDetailClickDefault();
            case 9:
                return SpecialFirstCardNewKt.onAddClickDefault();
            case 10:
                return SpecialFirstCardNewKt.onRemoveClickDefault();
            case 11:
                z = SpecialFirstCardNewKt.confirmSheetStateChange();
                break;
            case 12:
                return SpecialGroupBottomSheetKt.defaultOnDismiss();
            case 13:
                return SpecialGroupBottomSheetKt.defaultOnConfirm();
            case 14:
                return SpecialGroupBottomSheetKt.defaultOnItemClick();
            case 15:
                return SpecialItemBottomSheetKt.defaultOnDismiss();
            case 16:
                return SpecialItemBottomSheetKt.defaultOnConfirm();
            case 17:
                return SpecialItemBottomSheetKt.defaultOnItemClick();
            case 18:
                return SpecialListBottomSheetKt.defaultOnDismiss();
            case 19:
                return AICareerSearchSheetKt.defaultOnDismiss();
            case 20:
                return AIMajorSearchSheetKt.defaultOnDismiss();
            case 21:
                return AISchoolSearchSheetKt.defaultOnDismiss();
            case 22:
                return AdvancedFilterBottomSheetKt.defaultOnDismiss();
            case 23:
                return AdvancedFilterBottomSheetKt.defaultOnReset();
            case 24:
                return AdvancedFilterBottomSheetKt.defaultOnConfirm();
            case 25:
                return CareerFilterBottomSheetKt.defaultOnDismiss();
            case 26:
                return CareerFilterBottomSheetKt.defaultOnReset();
            case 27:
                return CareerFilterBottomSheetKt.defaultOnConfirm();
            case 28:
                return CareerFilterBottomSheetKt.defaultOnItemClick();
            // The default branch also catches every out-of-range kind, so a mistyped tag silently
            // runs the school filter dismiss callback rather than failing.
            default:
                return SchoolFilterBottomSheetKt.defaultOnDismiss();
        }
        // Only cases 0 and 11 reach this point, since every other branch returns directly.
        return Boolean.valueOf(z);
    }
}

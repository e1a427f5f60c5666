/*
 * Provides one single-argument callback class for thirty distinct small functions spread over ten
 * Kt classes. The constructor fixes kind, and invoke casts its argument to the type the chosen
 * target expects and returns that target's result. Kinds 0 to 28 each have their own case, and any
 * other value, including negatives, goes to onTextConfirmed. Pairing a kind with the wrong
 * argument type fails with ClassCastException at the cast.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.c_2;

import b2.J_2;
import b2.W_2;

import cn.seltalio.gaokao.EnrollmentTypeInfo;
import cn.seltalio.gaokao.network.models.MatchingSchoolHisItem;
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem;
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.SelectedItemsDialogKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;

import java.util.List;

public final class WidgetDispatchFunction implements c_2 {
    /**
     * Picks the target in invoke and never changes after construction, so a given instance always
     * calls the same function.
     */
    public final int kind;


    public WidgetDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override // F5.c_2
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 target PreviewVolunteerSheetKt. Kinds 1 and 2 both take an
                // EnrollmentTypeInfo, so mixing them up still passes the cast but silently calls
                // the other function.
                return PreviewVolunteerSheetKt.ignoreInput((String) value);
            case 1:
                return PreviewVolunteerSheetKt.enrollmentTypeKey((EnrollmentTypeInfo) value);
            case 2:
                return PreviewVolunteerSheetKt.enrollmentTypeLabel((EnrollmentTypeInfo) value);
            case 3:
                return PreviewVolunteerSheetKt.selectedSpecialsKey((SelectedSpecials) value);
            case 4:
                // Kinds 4 to 6 go to SchoolFirstCardNewKt, and kind 4 is the only case in the
                // switch that takes a MatchingSchoolSchoolFirstItem.
                return SchoolFirstCardNewKt.schoolFirstItemKey((MatchingSchoolSchoolFirstItem) value);
            case 5:
                return SchoolFirstCardNewKt.enrollmentTypeLabel((EnrollmentTypeInfo) value);
            case 6:
                return SchoolFirstCardNewKt.historyItemKey((MatchingSchoolHisItem) value);
            case 7:
                return SpecialFirstCardNewKt.historyItemKey((MatchingSchoolHisItem) value);
            case 8:
                // The Boolean stays boxed, so a null value passes the cast and reaches
                // onExpandedChange as null.
                return SpecialFirstCardNewKt.onExpandedChange((Boolean) value);
            case 9:
                return SpecialFirstCardNewKt.enrollmentTypeLabel((EnrollmentTypeInfo) value);
            case 10:
                // Kinds 10 to 17 are split between the group and item sheets. Each sheet has
                // onTextInput, onTextSelected, historyItemKey and enrollmentTypeLabel, but in a
                // different kind order: for example, onTextInput is kind 10 for the group sheet
                // and kind 15 for the item sheet.
                return SpecialGroupBottomSheetKt.onTextInput((String) value);
            case 11:
                return SpecialGroupBottomSheetKt.enrollmentTypeLabel((EnrollmentTypeInfo) value);
            case 12:
                return SpecialGroupBottomSheetKt.historyItemKey((MatchingSchoolHisItem) value);
            case 13:
                return SpecialGroupBottomSheetKt.onTextSelected((String) value);
            case 14:
                return SpecialItemBottomSheetKt.historyItemKey((MatchingSchoolHisItem) value);
            case 15:
                return SpecialItemBottomSheetKt.onTextInput((String) value);
            case 16:
                return SpecialItemBottomSheetKt.onTextSelected((String) value);
            case 17:
                return SpecialItemBottomSheetKt.enrollmentTypeLabel((EnrollmentTypeInfo) value);
            case 18:
                return SpecialListBottomSheetKt.onTextInput((String) value);
            case 19:
                return CareerFilterBottomSheetKt.onTextInput((String) value);
            case 20:
                return SpecialFilterBottomSheetKt.onTextInput((String) value);
            case 21:
                // Kind 21 is the only case that takes a List, and the raw cast does not check
                // element types here.
                return SpecialFilterBottomSheetKt.onListChanged((List) value);
            case 22:
                return SelectedItemsDialogKt.onTextInput((String) value);
            case 23:
                // Kinds 23 to 26 alternate between W_2 and J_2 arguments, and kinds 25 and 26
                // reach the Alt variants.
                return ZhiYuanBiaoDetailGroupKt.configureNavOptions((W_2) value);
            case 24:
                return ZhiYuanBiaoDetailGroupKt.configurePopUp((J_2) value);
            case 25:
                return ZhiYuanBiaoDetailGroupKt.configureNavOptionsAlt((W_2) value);
            case 26:
                return ZhiYuanBiaoDetailGroupKt.configurePopUpAlt((J_2) value);
            case 27:
                return ZhiYuanBiaoDetailGroupKt.onTextInput((String) value);
            case 28:
                return ZhiYuanBiaoDetailGroupKt.onTextSelected((String) value);
            // Covers kind 29 and every value outside 0 to 28, including negatives.
            default:
                return ZhiYuanBiaoDetailGroupKt.onTextConfirmed((String) value);
        }
    }
}

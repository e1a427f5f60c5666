/*
 * Binds a single mutable state to one of thirty state-changing actions chosen by the selector. The
 * actions span TianBaoMainNewKt, the filter bottom sheets, EnrollmentTypeShowKt,
 * SchoolTypeContentKt, MailKt and the two ZhiYuanBiao detail classes. Each instance performs only
 * one action, so a show and its matching hide on the same state use two instances with the same
 * state and different selectors.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.Function0;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShowKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

import e0.MutableState;

public final class TianBaoStateSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final MutableState state;

    public TianBaoStateSupplier(int selector, MutableState mutableState) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 11 call TianBaoMainNewKt in show and hide pairs for the school, major and
        // career filters, enrollment type, AI choice and preview, and 12 calls toggleExpanded.
        // Selectors 13 to 21 call the widget and filter-sheet classes, 22 and 23 the mail dialog,
        // and 24 to 28 the group detail dialogs and edit mode.
        switch (this.selector) {
            default: {
                // Two different toggleEditMode functions share this state type. Selector 28
                // reaches the group detail version, while 29 and up or any negative value, for
                // example -1, land on this major detail version instead of failing.
                return ZhiYuanBiaoDetailMajorKt.toggleEditMode(this.state);
            }
            case 28: {
                return ZhiYuanBiaoDetailGroupKt.toggleEditMode(this.state);
            }
            case 27: {
                return ZhiYuanBiaoDetailGroupKt.dismissRenameDialog(this.state);
            }
            case 26: {
                return ZhiYuanBiaoDetailGroupKt.showRenameDialog(this.state);
            }
            case 25: {
                return ZhiYuanBiaoDetailGroupKt.dismissDeleteDialog(this.state);
            }
            case 24: {
                return ZhiYuanBiaoDetailGroupKt.showDeleteDialog(this.state);
            }
            case 23: {
                return MailKt.dismissMailDialog(this.state);
            }
            case 22: {
                return MailKt.showMailDialog(this.state);
            }
            case 21: {
                return SchoolTypeContentKt.collapseSchoolTypes(this.state);
            }
            case 20: {
                return SchoolTypeContentKt.expandSchoolTypes(this.state);
            }
            case 19: {
                return SpecialFilterBottomSheetKt.toggleSpecialFilter(this.state);
            }
            case 18: {
                return SchoolFilterBottomSheetKt.toggleSchoolFilter(this.state);
            }
            case 17: {
                return CareerFilterBottomSheetKt.collapseCareerFilter(this.state);
            }
            case 16: {
                return CareerFilterBottomSheetKt.expandCareerFilter(this.state);
            }
            case 15: {
                return EnrollmentTypeShowKt.toggleEnrollmentTypes(this.state);
            }
            case 14: {
                return EnrollmentTypeShowKt.hideEnrollmentTypes(this.state);
            }
            case 13: {
                return EnrollmentTypeShowKt.showEnrollmentTypes(this.state);
            }
            case 12: {
                return TianBaoMainNewKt.toggleExpanded(this.state);
            }
            case 11: {
                return TianBaoMainNewKt.hidePreview(this.state);
            }
            case 10: {
                return TianBaoMainNewKt.showPreview(this.state);
            }
            case 9: {
                return TianBaoMainNewKt.hideAiChoose(this.state);
            }
            case 8: {
                return TianBaoMainNewKt.showAiChoose(this.state);
            }
            case 7: {
                return TianBaoMainNewKt.hideEnrollmentType(this.state);
            }
            case 6: {
                return TianBaoMainNewKt.showEnrollmentType(this.state);
            }
            case 5: {
                return TianBaoMainNewKt.hideCareerFilter(this.state);
            }
            case 4: {
                return TianBaoMainNewKt.showCareerFilter(this.state);
            }
            case 3: {
                return TianBaoMainNewKt.hideMajorFilter(this.state);
            }
            case 2: {
                return TianBaoMainNewKt.showMajorFilter(this.state);
            }
            case 1: {
                return TianBaoMainNewKt.hideSchoolFilter(this.state);
            }
            case 0: 
        }
        // Selector 0 has an empty case and falls out of the switch to showSchoolFilter.
        return TianBaoMainNewKt.showSchoolFilter(this.state);
    }
}

/*
 * Returns a value from one of thirty argument-free functions chosen by kind, the only state it
 * holds. Kinds 0–4 give the UserPreference defaults for provinces, school types, batches, school
 * levels and majors. Kinds 5–15 come from the AI history, plan and selection dialog widgets, and
 * 16–29 from home page widgets. Each invoke calls the function again and returns its result
 * unchanged.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.AI.widget.AIHistoryPanelKt;
import cn.seltalio.gaokao.AI.widget.AIPlanKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.MajorSelectDialogKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.ProvinceSelectDialogKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.ZhiYeSelectDialogKt;
import cn.seltalio.gaokao.AI.widget.AspirationSelectDialogKt;
import cn.seltalio.gaokao.HomePage.favorites.FavoritesKt;
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolPagerKt;
import cn.seltalio.gaokao.HomePage.widget.ActionButtonsRowKt;
import cn.seltalio.gaokao.HomePage.widget.AdmissionInfoRowKt;
import cn.seltalio.gaokao.HomePage.widget.HomeHeaderKt;
import cn.seltalio.gaokao.HomePage.widget.NoticeBannerKt;
import cn.seltalio.gaokao.HomePage.widget.UserScoreRowKt;

public final class ScreenValueSupplier implements F5.a_2 {
    public final int kind;

    public ScreenValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind numbers are positional: inserting a case shifts every later kind. Any value outside
        // 0–28 reaches the default; 29, 30 and -1 all call emptyScoreEditClick.
        switch (this.kind) {
            case 0:
                // UserPreference.defaultCareers is not in this table; AiPageValueSupplier returns
                // it from its default branch, so the preference defaults are split across the two
                // classes.
                return UserPreference.defaultProvinces();
            case 1:
                return UserPreference.defaultSchoolTypes();
            case 2:
                return UserPreference.defaultBatches();
            case 3:
                return UserPreference.defaultSchoolLevels();
            case 4:
                return UserPreference.defaultMajors();
            case 5:
                // Kinds 5–15 cover the AI widget package: two from AIHistoryPanelKt, four from
                // AIPlanKt, then the major, province, ZhiYe and aspiration dialogs.
                return AIHistoryPanelKt.emptySessionClick();
            case 6:
                return AIHistoryPanelKt.emptyPanelDismiss();
            case 7:
                return AIPlanKt.emptyPlanClick();
            case 8:
                return AIPlanKt.emptyPlanDismiss();
            case 9:
                return AIPlanKt.emptyPlanConfirm();
            case 10:
                return AIPlanKt.emptyPlanRetry();
            case 11:
                return MajorSelectDialogKt.emptyMajorDismiss();
            case 12:
                return MajorSelectDialogKt.emptyMajorConfirm();
            case 13:
                return ProvinceSelectDialogKt.emptyProvinceDismiss();
            case 14:
                return ZhiYeSelectDialogKt.emptyZhiYeDismiss();
            case 15:
                return AspirationSelectDialogKt.emptyAspirationDismiss();
            case 16:
                // Kinds 16–29 cover home page widgets; ActionButtonsRowKt alone takes four
                // consecutive kinds, 18 to 21.
                return FavoritesKt.emptyFavoriteClick();
            case 17:
                return HotSchoolPagerKt.emptySchoolClick();
            case 18:
                return ActionButtonsRowKt.emptyPrimaryClick();
            case 19:
                return ActionButtonsRowKt.emptySecondaryClick();
            case 20:
                return ActionButtonsRowKt.emptyTertiaryClick();
            case 21:
                return ActionButtonsRowKt.emptyExtraClick();
            case 22:
                return AdmissionInfoRowKt.emptyInfoClick();
            case 23:
                return AdmissionInfoRowKt.emptyDetailClick();
            case 24:
                return HomeHeaderKt.emptyHeaderClick();
            case 25:
                return HomeHeaderKt.emptyHeaderLeadingClick();
            case 26:
                return HomeHeaderKt.emptyHeaderTrailingClick();
            case 27:
                return NoticeBannerKt.emptyNoticeClick();
            case 28:
                return UserScoreRowKt.emptyScoreClick();
            default:
                return UserScoreRowKt.emptyScoreEditClick();
        }
    }
}

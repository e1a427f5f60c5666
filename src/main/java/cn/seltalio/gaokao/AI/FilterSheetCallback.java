/*
 * Packs the arguments of fifteen page and widget render functions into one F5.e_2 object so a
 * single class can re-run any of them with a composer value and a changed value. Each constructor
 * stores its values in four untyped slots, primary, secondary, tertiary and extra, plus number and
 * flags. invoke casts the slots back according to kind before calling the matching function in its
 * screen file. The slot an argument lands in depends on the constructor used, so the constructor
 * and the case must agree.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.AI.widget.AspirationSelectDialogKt;
import cn.seltalio.gaokao.HomePage.PiCiXianKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.LuQuLv.LQL_search_pageKt;
import cn.seltalio.gaokao.School_detals.PlanRemarkPageKt;
import cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuViewModel;
import cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuXiangQingKt;
import cn.seltalio.gaokao.network.models.AspirationList2026Response;
import cn.seltalio.gaokao.network.models.GroupPurity;
import cn.seltalio.gaokao.network.models.scoreRankSelection;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.ChunJingDuBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.BottomActionSectionKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;

import java.util.List;
import java.util.Map;

public final class FilterSheetCallback implements F5.e_2 {
    /**
     * Selects the branch in invoke. Three constructors fix it (7, 10, 13); the rest take it as
     * their last argument.
     */
    public final int kind;
    public final Object extra;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int number;
    public final int flags;

    /**
     * The second argument goes to extra and the third to secondary, unlike the all-Object
     * constructor, where the second goes to secondary and the fourth to extra. Java chooses
     * between these by the static argument types, so the same call shape can fill different slots.
     */
    public FilterSheetCallback(Object primary, F5.a_2 extra, F5.a_2 secondary, Object tertiary, int number, int flags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Fixed kind 7: the list goes to tertiary and the Integer to secondary, matching the (List)
     * tertiary and (Integer) secondary casts in case 7.
     */
    public FilterSheetCallback(s0.r_2 modifier, List list, Integer selected, F5.c_2 callback, int number, int flags) {
        this.kind = 7;
        this.primary = modifier;
        this.tertiary = list;
        this.secondary = selected;
        this.extra = callback;
        this.number = number;
        this.flags = flags;
    }

    /**
     * A String first and an F5.a_2 third fit the casts of cases 11 and 14, which both read primary
     * as String and extra as F5.a_2.
     */
    public FilterSheetCallback(String primary, Object secondary, F5.a_2 extra, Object tertiary, int number, int flags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.tertiary = tertiary;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Plain positional mapping for callers needing no typed parameter; the fourth argument lands
     * in extra.
     */
    public FilterSheetCallback(Object primary, Object secondary, Object tertiary, Object extra, int number, int flags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both arguments are converted before the switch, so a null or non-Integer changed value
        // throws before any branch runs, whatever the kind.
        e0.m_2 composer = (e0.m_2) composerValue;
        int changed = (Integer) changedValue;
        switch (this.kind) {
            case 0:
                // Slot types are checked only here: a mismatch between constructor and kind shows
                // up as a ClassCastException at invoke, not at construction.
                return AIDetailPageKt.quickActionButtons((PreferenceRepository) primary, (Integer) secondary, (F5.f_2) tertiary, (F5.a_2) extra, this.number, this.flags, composer, changed);
            case 1:
                return AIReportDetailPageKt.recomposeAIReportDetailPage((b2.r_2) primary, (String) secondary, (String) tertiary, (AIReportDetailViewModel) extra, this.number, this.flags, composer, changed);
            case 2:
                return AIVolunteerGeneratingPageKt.renderAIVolunteerGeneratingPage((b2.r_2) primary, (F5.a_2) extra, (F5.a_2) secondary, (AIVolunteerResultPageViewModel) tertiary, this.number, this.flags, composer, changed);
            case 3:
                return AspirationSelectDialogKt.drawAspirationSelectItem((AspirationList2026Response) primary, (F5.a_2) extra, (F5.a_2) secondary, (F5.a_2) tertiary, this.number, this.flags, composer, changed);
            case 4:
                return PiCiXianKt.recomposePiCiXianRow((String) primary, (String) secondary, (scoreRankSelection) tertiary, (String) extra, this.number, this.flags, composer, changed);
            case 5:
                return RankPageKt.recomposeRankOptionList((List) primary, (String) secondary, (F5.c_2) tertiary, (s0.r_2) extra, this.number, this.flags, composer, changed);
            case 6:
                return RankPageKt.recomposeRankOptionItem((String) primary, (F5.c_2) secondary, (s0.r_2) tertiary, (String) extra, this.number, this.flags, composer, changed);
            case 7:
                return LQL_search_pageKt.recomposeSearchResultList((s0.r_2) primary, (List) tertiary, (Integer) secondary, (F5.c_2) extra, this.number, this.flags, composer, changed);
            case 8:
                return PlanRemarkPageKt.recomposePlanRemarkPage((b2.r_2) primary, (String) secondary, (String) tertiary, (String) extra, this.number, this.flags, composer, changed);
            case 9:
                return XinPingGuXiangQingKt.recomposeXinPingGuXiangQing((b2.r_2) primary, (String) secondary, (String) tertiary, (XinPingGuViewModel) extra, this.number, this.flags, composer, changed);
            case 10:
                // extra is passed first, matching the kind-10 constructor, which takes the F5.a_2
                // ahead of the two strings.
                return ChunJingDuBottomSheetKt.recomposeChunJingDuSheetContent((F5.a_2) extra, (String) primary, (String) secondary, (GroupPurity) tertiary, this.number, this.flags, composer, changed);
            case 11:
                return AISchoolSearchSheetKt.recomposeAISchoolSearchSheet((String) primary, (F5.c_2) secondary, (F5.a_2) extra, (x0.w_2) tertiary, this.number, this.flags, composer, changed);
            case 12:
                return SpecialFilterBottomSheetKt.recomposeSpecialFilterBottomSheet((Map) primary, (SpecialFilterViewModel) secondary, (F5.f_2) tertiary, (String) extra, this.number, this.flags, composer, changed);
            case 13:
                // number is the second argument here, not the fifth, followed by three F5.a_2
                // slots, in the order the kind-13 constructor stores them.
                return BottomActionSectionKt.recomposeBottomActionSection((s0.r_2) primary, this.number, (F5.a_2) extra, (F5.a_2) secondary, (F5.a_2) tertiary, this.flags, composer, changed);
            default:
                // Covers kind 14 and every unlisted value, so an out-of-range kind would cast the
                // slots as this dialog call expects.
                return CommonDialogsKt.recomposeCommonDialog((String) primary, (String) secondary, (F5.a_2) extra, (F5.a_2) tertiary, this.number, this.flags, composer, changed);
        }
    }

    /**
     * Fixed kind 13; the parameter order mirrors the recomposeBottomActionSection call, with
     * number right after the primary slot.
     */
    public FilterSheetCallback(s0.r_2 modifier, int number, F5.a_2 extra, F5.a_2 secondary, F5.a_2 tertiary, int flags) {
        this.kind = 13;
        this.primary = modifier;
        this.number = number;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    /**
     * Fixed kind 10; the action comes first and is kept in extra, which case 10 passes as the
     * first call argument.
     */
    public FilterSheetCallback(F5.a_2 extra, String primary, String secondary, GroupPurity tertiary, int number, int flags) {
        this.kind = 10;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.number = number;
        this.flags = flags;
    }
}

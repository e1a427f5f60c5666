/*
 * Binds a label string to a one-argument callback and, when invoked with no arguments, hands the
 * pair to one of 24 click handlers spread across different screens, chosen by kind. Whatever that
 * handler returns is returned unchanged, so an instance can serve wherever a no-argument click
 * action is expected.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.AI.widget.AIPrefer.PriorityStrategySectionKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.RegionPreferenceSectionKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.SchoolAttributeSectionKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.TuitionPreferenceSectionKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageKt;
import cn.seltalio.gaokao.LuQuLv.LQL_search_pageKt;
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.SchoolAndMajorInfoSectionKt;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.AIChooseKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ProvinceContentKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreferenceSectionSupplier implements Function0 {
    /**
     * Read only in invoke and never changed after construction, so one instance dispatches to the
     * same handler on every call.
     */
    public final int kind;
    /**
     * Every branch passes this callback as the first argument and the label as the second.
     */
    public final Function1 callback;
    public final String label;

    /**
     * Both constructors store the same three fields and differ only in parameter order, so callers
     * may pass label and callback in either order and get the same behaviour.
     */
    public PreferenceSectionSupplier(final String label, final Function1 callback, final int kind) {
        this.kind = kind;
        this.label = label;
        this.callback = callback;
    }

    public PreferenceSectionSupplier(final Function1 callback, final String label, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 22 each map to one handler. For example, kind 3 with label "science" calls
        // onRegionChipClick(callback, "science"), while kind 2 with the same label calls
        // onRegionClick.
        final int kind = this.kind;
        switch (kind) {
            // Several screens take two consecutive kinds, one for each of their two click entry
            // points. Callers pass these numbers directly, so renumbering an existing case changes
            // where their clicks go.
            case 0: {
                return AIPageKt.onQuestionClick(this.callback, this.label);
            }
            case 1: {
                return PriorityStrategySectionKt.onStrategyClick(this.callback, this.label);
            }
            case 2: {
                return RegionPreferenceSectionKt.onRegionClick(this.callback, this.label);
            }
            case 3: {
                return RegionPreferenceSectionKt.onRegionChipClick(this.callback, this.label);
            }
            case 4: {
                return SchoolAttributeSectionKt.onAttributeClick(this.callback, this.label);
            }
            case 5: {
                return SchoolAttributeSectionKt.onAttributeChipClick(this.callback, this.label);
            }
            case 6: {
                return TuitionPreferenceSectionKt.onTuitionClick(this.callback, this.label);
            }
            case 7: {
                return RankPageKt.onRankItemClick(this.callback, this.label);
            }
            case 8: {
                return LQL_search_pageKt.onSearchItemClick(this.callback, this.label);
            }
            case 9: {
                return Sc_search_pageKt.onHistoryClick(this.callback, this.label);
            }
            case 10: {
                return Sc_search_pageKt.onSuggestionClick(this.callback, this.label);
            }
            case 11: {
                return School_mainKt.onTabClick(this.callback, this.label);
            }
            case 12: {
                return School_mainKt.onItemClick(this.callback, this.label);
            }
            case 13: {
                return ChaZhuanYe_SearchKt.onHistoryClick(this.callback, this.label);
            }
            case 14: {
                return ChaZhuanYe_SearchKt.onSuggestionClick(this.callback, this.label);
            }
            case 15: {
                return SchoolAndMajorInfoSectionKt.onSchoolClick(this.callback, this.label);
            }
            case 16: {
                return SchoolAndMajorInfoSectionKt.onMajorClick(this.callback, this.label);
            }
            case 17: {
                return DiYiCiDengLuKt.onOptionClick(this.callback, this.label);
            }
            case 18: {
                return DiYiCiDengLuKt.onSubjectClick(this.callback, this.label);
            }
            case 19: {
                return AIChooseKt.onChoiceClick(this.callback, this.label);
            }
            case 20: {
                return CareerAnalysisDialogKt.onCareerClick(this.callback, this.label);
            }
            case 21: {
                return ProvinceContentKt.onProvinceClick(this.callback, this.label);
            }
            case 22: {
                return SchoolTypeContentKt.onSchoolTypeClick(this.callback, this.label);
            }
            // Any kind not matched above falls here and calls the special-group sheet handler,
            // including 23, negative values and larger numbers.
            default: {
                return GroupDetailSpecialSheetKt.onSpecialClick(this.callback, this.label);
            }
        }
    }
}

/*
 * A no-argument click handler that binds an index and a StateHolder and, on invoke, passes both to
 * one of twenty-four tab or option click handlers. Those handlers are spread across the school,
 * admission, major, vip, order and filter screens. The kind set at construction picks the handler.
 * The index and StateHolder go through unchanged, in the same order, in every branch.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import cn.seltalio.gaokao.HomePage.SuoKuoZhaoXiangQingKt;
import cn.seltalio.gaokao.LuQuLv.LQL_xiangQingKt;
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.School_detals.Sc_shaixuanKt;
import cn.seltalio.gaokao.School_detals.SubjectConstructionDetailKt;
import cn.seltalio.gaokao.School_detals.TongyongKt;
import cn.seltalio.gaokao.chaZhuanYe.JiuYeFenXiKt;
import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoKt;
import cn.seltalio.gaokao.chaZhuanYe.ShaiXuanKt;
import cn.seltalio.gaokao.luQuFenXi.widget.EnrollmentAnalysisSectionKt;
import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;
import cn.seltalio.gaokao.vip.QuanYiJieShaoKt;
import cn.seltalio.gaokao.vip.VipBangZhuZhongXinKt;
import cn.seltalio.gaokao.woDe.DingDanKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;

import ui.StateHolder;

public final class FilterScreenThunk implements functions.NoArgFunction {
    public final StateHolder config;

    /**
     * Position passed as the first argument to whichever handler kind selects.
     */
    public final int index;

    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int kind;

    /**
     * The two constructors take the same three values in a different parameter order: index first
     * here, holder first in the next. Both store identical state, so the choice of constructor
     * does not change what invoke does.
     */
    public FilterScreenThunk(int index, StateHolder auto, int type) {
        this.kind = type;
        this.index = index;
        this.config = auto;
    }

    public FilterScreenThunk(StateHolder onCareerClick, int index, int type) {
        this.kind = type;
        this.config = onCareerClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–22 each map to one handler. Any other value, negatives included, reaches the
        // default branch and calls onSpecialFilterTabClick.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only branch whose handler sits in this package without an import.
                // The other branches call handlers imported from other screens.
                return MajorSelectDialogKt.onMajorCategoryClick(this.index, this.config);
            case 1:
                return SuoKuoZhaoXiangQingKt.onExpansionTabClick(this.index, this.config);
            case 2:
                return SuoKuoZhaoXiangQingKt.onExpansionOptionClick(this.index, this.config);
            case 3:
                return LQL_xiangQingKt.onAdmissionRateTabClick(this.index, this.config);
            case 4:
                return LQL_xiangQingKt.onAdmissionRateOptionClick(this.index, this.config);
            case 5:
                return Sc_search_pageKt.onSearchTabClick(this.index, this.config);
            case 6:
                return Sc_shaixuanKt.onFilterTabClick(this.index, this.config);
            case 7:
                return SubjectConstructionDetailKt.onSubjectTabClick(this.index, this.config);
            case 8:
                return TongyongKt.onCommonTabClick(this.index, this.config);
            case 9:
                return TongyongKt.onCommonOptionClick(this.index, this.config);
            case 10:
                return JiuYeFenXiKt.onEmploymentTabClick(this.index, this.config);
            case 11:
                return JiuYeFenXiKt.onEmploymentOptionClick(this.index, this.config);
            case 12:
                return KaiSheYuanXiaoKt.onSchoolListTabClick(this.index, this.config);
            case 13:
                return ShaiXuanKt.onFilterOptionClick(this.index, this.config);
            case 14:
                return EnrollmentAnalysisSectionKt.onEnrollmentTabClick(this.index, this.config);
            // Copying config into a local first does not change the call: the same holder and
            // index are passed as in the other branches.
            case 15: {
                StateHolder config = this.config;
                return SchoolFilterKt.onSchoolFilterTabClick(this.index, config);
            }
            case 16:
                return SchoolFilterKt.onSchoolFilterOptionClick(this.index, this.config);
            case 17: {
                StateHolder config = this.config;
                return SchoolFilterKt.onSchoolFilterTypeClick(this.index, config);
            }
            case 18:
                return QuanYiJieShaoKt.onBenefitTabClick(this.index, this.config);
            case 19:
                return QuanYiJieShaoKt.onBenefitOptionClick(this.index, this.config);
            case 20:
                return VipBangZhuZhongXinKt.onHelpTabClick(this.index, this.config);
            case 21:
                return DingDanKt.onOrderTabClick(this.index, this.config);
            case 22:
                return SchoolFilterBottomSheetKt.onSchoolFilterSheetTabClick(this.index, this.config);
            // Kind 23 and every unlisted value end here.
            default:
                return SpecialFilterBottomSheetKt.onSpecialFilterTabClick(this.index, this.config);
        }
    }
}

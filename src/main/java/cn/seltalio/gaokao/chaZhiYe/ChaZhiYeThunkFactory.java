/*
 * Packs thirty no-argument actions into one class. Each instance keeps a single holder and a
 * variant number, and invoke passes that holder to the handler the variant names. The handlers
 * live in XinZiFenXiKt, ZhaoPinFenXiKt, ZhiYeJieShaoKt, LuQuFenXiPageKt, SchoolFilterKt and
 * TianBaoMainNewKt. They come in pairs: each even variant calls a show or expand function, and the
 * next odd variant calls its counterpart on the same holder.
 */
package cn.seltalio.gaokao.chaZhiYe;

import cn.seltalio.gaokao.luQuFenXi.LuQuFenXiPageKt;
import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;

import e0.b0_2;

public final class ChaZhiYeThunkFactory implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    /**
     * Every variant receives this same holder unchanged, so the variant alone decides which
     * function acts on it.
     */
    public final b0_2 showMajor;

    /**
     * Here the variant comes first and the holder second, the reverse of most sibling classes.
     */
    public ChaZhiYeThunkFactory(int variant, b0_2 showMajor) {
        this.variant = variant;
        this.showMajor = showMajor;
    }

    @Override
    public final Object invoke() {
        // Cases run without gaps from 0 to 28. The default handles 29 and also any value outside
        // that range, so -1 or 40 also run hideScoreDialog.
        switch (variant) {
            case 0:
                return XinZiFenXiKt.showSalaryDialog(showMajor);
            case 1:
                return XinZiFenXiKt.hideSalaryDialog(showMajor);
            case 2:
                return XinZiFenXiKt.showSalaryMenu(showMajor);
            case 3:
                return XinZiFenXiKt.hideSalaryMenu(showMajor);
            case 4:
                return ZhaoPinFenXiKt.showCityMenu(showMajor);
            case 5:
                return ZhaoPinFenXiKt.hideCityMenu(showMajor);
            case 6:
                return ZhaoPinFenXiKt.showIndustryMenu(showMajor);
            case 7:
                return ZhaoPinFenXiKt.hideIndustryMenu(showMajor);
            case 8:
                return ZhaoPinFenXiKt.showEducationMenu(showMajor);
            case 9:
                return ZhaoPinFenXiKt.hideEducationMenu(showMajor);
            case 10:
                return ZhaoPinFenXiKt.showExperienceMenu(showMajor);
            case 11:
                return ZhaoPinFenXiKt.hideExperienceMenu(showMajor);
            // Cases 12 to 23 form six expand/collapse pairs in ZhiYeJieShaoKt. For k from 0 to 5,
            // variant 12+2k expands a section and 13+2k collapses it; for example 18 calls
            // expandProspects and 19 calls collapseProspects.
            case 12:
                return ZhiYeJieShaoKt.expandIntroduction(showMajor);
            case 13:
                return ZhiYeJieShaoKt.collapseIntroduction(showMajor);
            case 14:
                return ZhiYeJieShaoKt.expandDuties(showMajor);
            case 15:
                return ZhiYeJieShaoKt.collapseDuties(showMajor);
            case 16:
                return ZhiYeJieShaoKt.expandRequirements(showMajor);
            case 17:
                return ZhiYeJieShaoKt.collapseRequirements(showMajor);
            case 18:
                return ZhiYeJieShaoKt.expandProspects(showMajor);
            case 19:
                return ZhiYeJieShaoKt.collapseProspects(showMajor);
            case 20:
                return ZhiYeJieShaoKt.expandSkills(showMajor);
            case 21:
                return ZhiYeJieShaoKt.collapseSkills(showMajor);
            case 22:
                return ZhiYeJieShaoKt.expandMajors(showMajor);
            case 23:
                return ZhiYeJieShaoKt.collapseMajors(showMajor);
            case 24:
                return LuQuFenXiPageKt.showYearPicker(showMajor);
            case 25:
                return LuQuFenXiPageKt.hideYearPicker(showMajor);
            case 26:
                return SchoolFilterKt.showFilterSheet(showMajor);
            case 27:
                return SchoolFilterKt.hideFilterSheet(showMajor);
            case 28:
                return TianBaoMainNewKt.showScoreDialog(showMajor);
            default:
                return TianBaoMainNewKt.hideScoreDialog(showMajor);
        }
    }
}

/*
 * Wraps one captured navigation controller and one string into a zero-argument invoke so they can
 * be handed on as a callback. The invoke method picks one of thirteen top-level functions across
 * several screen packages by kind and passes both captured values to it unchanged. No field is
 * ever reassigned, so one instance can be invoked any number of times with the same inputs.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.School_detals.SchoolEnrollmentHisDetailKt;
import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoKt;
import cn.seltalio.gaokao.luQuFenXi.MajorDetailPageKt;

public final class BackNavigationAction implements F5.a_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final b2.r_2 navController;
    public final String argument;

    /**
     * The parameter order here (controller, argument, kind) differs from the field order, so
     * callers must keep the kind last.
     */
    public BackNavigationAction(b2.r_2 navController, String argument, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 11 each map to a fixed target. Any other value, including a negative one
        // or anything above 11, falls into default and opens the special detail page, so an
        // unexpected kind never throws here.
        switch (kind) {
            case 0:
                return LQL_xiangQingKt.applyTextAction(this.navController, this.argument);
            case 1:
                return SchoolEnrollmentHisDetailKt.navigateToSchoolDetailTab(this.navController, this.argument);
            case 2:
                return School_mainKt.showOverviewTab(this.navController, this.argument);
            case 3:
                return School_mainKt.schoolOverviewAction(this.navController, this.argument);
            case 4:
                return School_mainKt.showOverviewSubtitle(this.navController, this.argument);
            case 5:
                return School_mainKt.navigateToRoute(this.navController, this.argument);
            case 6:
                return School_mainKt.schoolOverviewEntry(this.navController, this.argument);
            case 7:
                return School_mainKt.showOverviewLabel(this.navController, this.argument);
            case 8:
                return School_mainKt.showOverviewText(this.navController, this.argument);
            case 9:
                return School_mainKt.showOverviewDetail(this.navController, this.argument);
            case 10:
                return YuanXiaoXiangQingKt.navigateToSchoolDetail(this.navController, this.argument);
            case 11:
                return KaiSheYuanXiaoKt.navigateToFilter(this.navController, this.argument);
            default:
                return MajorDetailPageKt.openSpecialDetail(this.navController, this.argument);
        }
    }
}

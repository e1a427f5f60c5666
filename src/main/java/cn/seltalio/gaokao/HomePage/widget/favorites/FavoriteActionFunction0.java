/*
 * Stands in for thirty different no-argument factories, chosen by classId, wherever a no-argument
 * a_2 is expected. Each invoke calls the selected factory again and returns its result unchanged,
 * and the instance keeps nothing between calls. Ids group by source: 0 for FavoriteSchoolsGridKt,
 * 1 to 2 for ChaZhiYe_LieBiaoKt, 3 to 16 for the chaZhuanYe files, 17 to 19 for the expert pages,
 * 20 to 23 for the luQuFenXi widgets, and 24 to 29 for SchoolFilterKt, TwoSidedSeekbarKt and
 * VolunteerModel.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites;

import F5.a_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_LieBiaoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_mainKt;
import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoKt;
import cn.seltalio.gaokao.chaZhuanYe.ShaiXuanKt;
import cn.seltalio.gaokao.expert.ExpertPageKt;
import cn.seltalio.gaokao.expert.ExpertProductDetailPageKt;
import cn.seltalio.gaokao.luQuFenXi.widget.LuQuFenXiSpecialSheetKt;
import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInfoSectionKt;
import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;
import cn.seltalio.gaokao.moNiTianBao.TwoSidedSeekbarKt;
import cn.seltalio.gaokao.moNiTianBao.VolunteerModel;

public final class FavoriteActionFunction0 implements a_2 {
    public final int classId;

    public FavoriteActionFunction0(int classId) {
        // Values 0 to 28 select a specific factory. Any other value, including negatives, falls to
        // the default case.
        this.classId = classId;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.classId) {
            // A new factory needs a fresh id. Giving it 29 would take that id from initialFilter,
            // which holds 29 only through the default branch.
            case 0:
                return FavoriteSchoolsGridKt.createExpandedState();
            case 1:
                return ChaZhiYe_LieBiaoKt.selectedIndexState();
            case 2:
                return ChaZhiYe_LieBiaoKt.isUserScrollingState();
            case 3:
                return ChaZhuanYe_DetailKt.createSelectedTabState();
            case 4:
                return ChaZhuanYe_mainKt.createSearchTextState();
            case 5:
                return ChaZhuanYe_mainKt.createSelectedIndexState();
            case 6:
                return ChaZhuanYe_mainKt.createLoadingState();
            case 7:
                return ChaZhuanYe_mainKt.createDialogVisibleState();
            case 8:
                return KaiSheYuanXiaoKt.createFilterVisibleState();
            case 9:
                return ShaiXuanKt.createLevelState();
            case 10:
                return ShaiXuanKt.createCategoryState();
            case 11:
                return ShaiXuanKt.createSubjectState();
            case 12:
                return ShaiXuanKt.createDegreeState();
            case 13:
                return ShaiXuanKt.createDurationState();
            case 14:
                return ShaiXuanKt.createSortState();
            case 15:
                return ShaiXuanKt.createExpandedState();
            case 16:
                return ShaiXuanKt.createResetState();
            case 17:
                return ExpertPageKt.createSelectedTabState();
            case 18:
                return ExpertProductDetailPageKt.createDialogVisibleState();
            case 19:
                return ExpertProductDetailPageKt.createPayingState();
            case 20:
                return LuQuFenXiSpecialSheetKt.createSelectedSpecialState();
            case 21:
                return LuQuFenXiSpecialSheetKt.createSearchTextState();
            case 22:
                return LuQuFenXiSpecialSheetKt.createExpandedState();
            case 23:
                return SchoolInfoSectionKt.createExpandedState();
            case 24:
                return SchoolFilterKt.createProvinceState();
            case 25:
                return SchoolFilterKt.createTypeState();
            case 26:
                return SchoolFilterKt.createLevelState();
            case 27:
                return TwoSidedSeekbarKt.createDraggingState();
            case 28:
                return VolunteerModel.initialSelection();
            // Reached by 29 and by every id outside 0 to 28, so a mistyped id returns the initial
            // filter without throwing.
            default:
                return VolunteerModel.initialFilter();
        }
    }
}

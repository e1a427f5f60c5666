/*
 * Stores a kind and two b0_2 values and, on invoke with no arguments, runs one of thirty paired
 * actions, always passing primary then secondary. Cases 0 to 28 each name a target across AI
 * pages, selection dialogs and school pages, and any other kind runs the VIP flag setter. The kind
 * number alone decides which screen's handler runs.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.AI.widget.AIPrefer.MajorSelectDialogKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.ZhiYeSelectDialogKt;
import cn.seltalio.gaokao.School_detals.Sc_DetailKt;
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.School_detals.SchoolAdmissionHistoryKt;
import cn.seltalio.gaokao.School_detals.SchoolEnrollmentKt;
import cn.seltalio.gaokao.School_detals.SchoolMajorKt;
import cn.seltalio.gaokao.School_detals.TongyongKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_mainKt;
import cn.seltalio.gaokao.vip.Vip_pageKt;

import e0.b0_2;

public final class AIPageNavigationAction implements F5.a_2 {
    public final int kind;
    public final b0_2 primary;
    public final b0_2 secondary;

    /**
     * Kind is not range checked; values below 0 or above 28 reach the final fallback instead of
     * failing.
     */
    public AIPageNavigationAction(int kind, b0_2 primary, b0_2 secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the target's result directly, so callers see whatever that function
        // returns.
        switch (this.kind) {
            // Kinds 0 and 1 go to the AI detail page, 2 and 3 to the AI page, and 4 to the
            // volunteer intermediate page.
            case 0: {
                return AIDetailPageKt.aiDetailPageDivider(this.primary, this.secondary);
            }
            case 1: {
                return AIDetailPageKt.aiDetailPageRow(this.primary, this.secondary);
            }
            case 2: {
                return AIPageKt.resetGenerationState(this.primary, this.secondary);
            }
            case 3: {
                return AIPageKt.dismissPanels(this.primary, this.secondary);
            }
            case 4: {
                return AIVolunteerIntermediatePageKt.resetAndEnableGeneratingFlags(this.primary, this.secondary);
            }
            // Kinds 5 and 6 both call clearSearch, but on two different dialog classes, so the
            // numbers are not interchangeable.
            case 5: {
                return MajorSelectDialogKt.clearSearch(this.primary, this.secondary);
            }
            case 6: {
                return ZhiYeSelectDialogKt.clearSearch(this.primary, this.secondary);
            }
            case 7: {
                return Sc_DetailKt.resetWebState(this.primary, this.secondary);
            }
            // Kinds 8 to 10 go to the school search page.
            case 8: {
                return Sc_search_pageKt.combineSchoolMessage(this.primary, this.secondary);
            }
            case 9: {
                return Sc_search_pageKt.resetSchoolMessage(this.primary, this.secondary);
            }
            case 10: {
                return Sc_search_pageKt.resetSchoolSearch(this.primary, this.secondary);
            }
            // Kinds 11 to 19 all target the admission history page with the same argument pair.
            case 11: {
                return SchoolAdmissionHistoryKt.specialRankLabel(this.primary, this.secondary);
            }
            case 12: {
                return SchoolAdmissionHistoryKt.syncSpecialRankState(this.primary, this.secondary);
            }
            case 13: {
                return SchoolAdmissionHistoryKt.specialRankSelectionSync(this.primary, this.secondary);
            }
            case 14: {
                return SchoolAdmissionHistoryKt.specialRankSummary(this.primary, this.secondary);
            }
            case 15: {
                return SchoolAdmissionHistoryKt.admissionRankSync(this.primary, this.secondary);
            }
            case 16: {
                return SchoolAdmissionHistoryKt.admissionSelectionSync(this.primary, this.secondary);
            }
            case 17: {
                return SchoolAdmissionHistoryKt.admissionStateSync(this.primary, this.secondary);
            }
            case 18: {
                return SchoolAdmissionHistoryKt.admissionStateMerge(this.primary, this.secondary);
            }
            case 19: {
                return SchoolAdmissionHistoryKt.admissionPairAction(this.primary, this.secondary);
            }
            // Kinds 20 to 23 open the province, year, category and batch sheets in that order.
            case 20: {
                return SchoolEnrollmentKt.openProvinceSheet(this.primary, this.secondary);
            }
            case 21: {
                return SchoolEnrollmentKt.openYearSheet(this.primary, this.secondary);
            }
            case 22: {
                return SchoolEnrollmentKt.openCategorySheet(this.primary, this.secondary);
            }
            case 23: {
                return SchoolEnrollmentKt.openBatchSheet(this.primary, this.secondary);
            }
            case 24: {
                return SchoolMajorKt.openSheetIfNotEmpty(this.primary, this.secondary);
            }
            // Kinds 25 to 27 handle a province, category or batch pick, in that order.
            case 25: {
                return TongyongKt.onProvincePicked(this.primary, this.secondary);
            }
            case 26: {
                return TongyongKt.onCategoryPicked(this.primary, this.secondary);
            }
            case 27: {
                return TongyongKt.onBatchPicked(this.primary, this.secondary);
            }
            case 28: {
                return ChaZhuanYe_mainKt.resetToHotTab(this.primary, this.secondary);
            }
        }
        // Reached for kind 29 and any other value not listed above.
        return Vip_pageKt.setFlagsExclusive(this.primary, this.secondary);
    }
}

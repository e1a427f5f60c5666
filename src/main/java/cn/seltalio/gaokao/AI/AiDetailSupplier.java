/*
 * Turns a kind number and one b0_2 scope into a zero-argument F5.a_2 whose invoke hands that scope
 * to one of 28 page-level functions and returns the result unchanged. Kinds 0–4 go to
 * AIDetailPageKt, 5–9 to AIPageKt, 10–23 to AIPreferKt, 24 to AIVolunteerIntermediatePageKt and
 * 25–27 to AIVolunteerResultPageKt. The same scope object reaches whichever function is chosen.
 */
package cn.seltalio.gaokao.AI;

import e0.b0_2;

public final class AiDetailSupplier implements F5.a_2 {
    /**
     * Fixed at construction and read on every invoke. Values 0–26 match explicit cases; everything
     * else, e.g. 27, 40 or -1, falls to the default and calls dismissExitDialog.
     */
    public final int kind;
    /**
     * The only state passed through; this class never reads or changes it itself, it only forwards
     * it.
     */
    public final b0_2 scope;

    public AiDetailSupplier(int kind, b0_2 scope) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Each branch reads the final scope field into a local and passes it on, e.g. kind 5 calls
        // AIPageKt.markOpened with that scope.
        switch (kind) {
            case 0:
                b0_2 state0 = scope;
                return AIDetailPageKt.aiDetailPageLoading(state0);
            case 1:
                b0_2 state1 = scope;
                return AIDetailPageKt.observeState(state1);
            case 2:
                b0_2 state2 = scope;
                return AIDetailPageKt.aspirationListLoading(state2);
            case 3:
                b0_2 state3 = scope;
                return AIDetailPageKt.aiDetailPageHeader(state3);
            case 4:
                b0_2 state4 = scope;
                return AIDetailPageKt.createPageCallback(state4);
            case 5:
                b0_2 state5 = scope;
                // The numbering is the only link between a kind and its function, so inserting a
                // case here shifts every later kind.
                return AIPageKt.markOpened(state5);
            case 6:
                b0_2 state6 = scope;
                return AIPageKt.hideHistoryPanel(state6);
            case 7:
                b0_2 state7 = scope;
                return AIPageKt.closeOverlay(state7);
            case 8:
                b0_2 state8 = scope;
                return AIPageKt.hidePreferDialog(state8);
            case 9:
                b0_2 state9 = scope;
                return AIPageKt.hideAspirationDialog(state9);
            case 10:
                b0_2 state10 = scope;
                // Kinds 10 to 23 form the largest block: fourteen consecutive AIPreferKt
                // functions.
                return AIPreferKt.clearDirtyFlag(state10);
            case 11:
                b0_2 state11 = scope;
                return AIPreferKt.clearFlag(state11);
            case 12:
                b0_2 state12 = scope;
                return AIPreferKt.closeBatchSheet(state12);
            case 13:
                b0_2 state13 = scope;
                return AIPreferKt.closeSchoolSheet(state13);
            case 14:
                b0_2 state14 = scope;
                return AIPreferKt.closeProvinceSheet(state14);
            case 15:
                b0_2 state15 = scope;
                return AIPreferKt.clearNavigateFlag(state15);
            case 16:
                b0_2 state16 = scope;
                return AIPreferKt.closeMajorSheet(state16);
            case 17:
                b0_2 state17 = scope;
                return AIPreferKt.closeCareerSheetFlag(state17);
            case 18:
                b0_2 state18 = scope;
                return AIPreferKt.dismissCareerSheet(state18);
            case 19:
                b0_2 state19 = scope;
                return AIPreferKt.openRegionPanel(state19);
            case 20:
                b0_2 state20 = scope;
                return AIPreferKt.openBatchSheet(state20);
            case 21:
                b0_2 state21 = scope;
                return AIPreferKt.openRegionSheet(state21);
            case 22:
                b0_2 state22 = scope;
                return AIPreferKt.openMajorSheet(state22);
            case 23:
                b0_2 state23 = scope;
                return AIPreferKt.openCareerSheet(state23);
            case 24:
                b0_2 state24 = scope;
                // Kind 24 is the single entry for AIVolunteerIntermediatePageKt; 25 to 27 go to
                // AIVolunteerResultPageKt, 27 through the default.
                return AIVolunteerIntermediatePageKt.clearGeneratingFlag(state24);
            case 25:
                b0_2 state25 = scope;
                return AIVolunteerResultPageKt.showSaveDialog(state25);
            case 26:
                b0_2 state26 = scope;
                return AIVolunteerResultPageKt.showExitDialog(state26);
            default:
                b0_2 state27 = scope;
                return AIVolunteerResultPageKt.dismissExitDialog(state27);
        }
    }
}

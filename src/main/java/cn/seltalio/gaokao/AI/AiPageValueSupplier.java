/*
 * Returns a value from one of thirty argument-free functions chosen by kind, and holds no state
 * but the kind, so two instances with the same kind call the same function. Kinds 0–10 read from
 * AIDetailPageKt, 11–18 from AIPageKt, 19–21 from AIPreferKt, 22 from AIReportDetailPageKt, 23–24
 * from AIVolunteerGeneratingPageKt, 25 from AIVolunteerIntermediatePageKt and 26–28 from
 * AIVolunteerResultPageKt.
 */
package cn.seltalio.gaokao.AI;

public final class AiPageValueSupplier implements F5.a_2 {
    public final int kind;

    public AiPageValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each invoke calls the target function again, so a function that
        // builds a new object yields a new one per call.
        switch (this.kind) {
            case 0:
                return AIDetailPageKt.evaluationReportResultCardAction();
            case 1:
                return AIDetailPageKt.emptyQuickAction();
            case 2:
                return AIDetailPageKt.noOpAction();
            case 3:
                return AIDetailPageKt.reportErrorCardNoOp();
            case 4:
                return AIDetailPageKt.evaluationReportErrorCard();
            case 5:
                return AIDetailPageKt.reportResultCardEmpty();
            case 6:
                return AIDetailPageKt.chatContentDetailUnit();
            case 7:
                return AIDetailPageKt.quickActionButtonEmpty();
            case 8:
                return AIDetailPageKt.chatContentDetailEmpty();
            case 9:
                return AIDetailPageKt.topBarNoOp();
            case 10:
                return AIDetailPageKt.topBarDismiss();
            case 11:
                return AIPageKt.emptySendAction();
            case 12:
                return AIPageKt.emptyHistoryAction();
            case 13:
                return AIPageKt.emptyPreferAction();
            case 14:
                return AIPageKt.emptyAspirationAction();
            case 15:
                return AIPageKt.emptyPlanAction();
            case 16:
                return AIPageKt.emptyCloseAction();
            case 17:
                return AIPageKt.emptyBackAction();
            case 18:
                return AIPageKt.emptyShareAction();
            case 19:
                return AIPreferKt.noOpSecond();
            case 20:
                return AIPreferKt.noOpThird();
            case 21:
                return AIPreferKt.noOpAction();
            case 22:
                return AIReportDetailPageKt.emptyAction();
            case 23:
                return AIVolunteerGeneratingPageKt.returnUnit();
            case 24:
                return AIVolunteerGeneratingPageKt.noOp();
            case 25:
                return AIVolunteerIntermediatePageKt.returnUnit();
            case 26:
                return AIVolunteerResultPageKt.emptyCallback();
            case 27:
                return AIVolunteerResultPageKt.noOpAction();
            case 28:
                return AIVolunteerResultPageKt.noOpCancel();
            default:
                // The default is the only branch outside the AI page files: kind 29, or any
                // unmatched value such as -1, returns UserPreference.defaultCareers().
                return UserPreference.defaultCareers();
        }
    }
}

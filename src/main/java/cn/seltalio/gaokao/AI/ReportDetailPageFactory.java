/*
 * Captures a report view model, a report id, a state and an Android Context, and on each invoke
 * passes all four to AIReportDetailPageKt.addToWishlistAction; it has a single behaviour, so it
 * needs no kind switch.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import e0.b0_2;
import e0.d1_2;

public final class ReportDetailPageFactory implements F5.a_2 {
    public final Context context;
    public final AIReportDetailViewModel viewModel;
    public final String reportId;
    /**
     * Declared as d1_2 but filled from a b0_2 argument, which compiles only because b0_2 is
     * assignable to d1_2.
     */
    public final d1_2 state;

    public ReportDetailPageFactory(AIReportDetailViewModel viewModel, String reportId, b0_2 mutableState, Context context) {
        this.viewModel = viewModel;
        this.reportId = reportId;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return AIReportDetailPageKt.addToWishlistAction(this.viewModel, this.reportId, this.state, this.context);
    }
}

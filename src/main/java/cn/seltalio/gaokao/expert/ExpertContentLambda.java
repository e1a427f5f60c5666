/*
 * Re-runs one of two expert screens with the captured route, view model and two integers, adding
 * the composer and change flags supplied at call time. Index 0 selects recomposeExpertPage and any
 * other index recomposeExpertProductDetailPage.
 */
package cn.seltalio.gaokao.expert;

import b2.r_2;

import e0.Composer;

public final class ExpertContentLambda implements F5.Function2 {
    public final int index;
    public final r_2 route;
    public final ExpertViewModel viewModel;
    /**
     * slot and extra are stored unchanged and handed on in the same position to whichever screen
     * runs, so the caller must supply the values that screen takes.
     */
    public final int slot;
    public final int extra;

    public ExpertContentLambda(
            r_2 route,
            ExpertViewModel viewModel,
            int slot,
            int extra,
            int index) {
        this.index = index;
        this.route = route;
        this.viewModel = viewModel;
        this.slot = slot;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    // Unboxing the second argument means a null change value throws
                    // NullPointerException before the screen is called.
                    int changedValue = (Integer) second;
                    return ExpertPageKt.recomposeExpertPage(
                            this.route, this.viewModel, this.slot, this.extra,
                            composer, changedValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int changedValue = (Integer) second;
                    return ExpertProductDetailPageKt.recomposeExpertProductDetailPage(
                            this.route, this.viewModel, this.slot, this.extra,
                            composer, changedValue);
                }
        }
    }
}

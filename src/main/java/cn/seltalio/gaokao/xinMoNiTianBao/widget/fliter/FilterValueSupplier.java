/*
 * Clears a selection held in a shared ContentPadding state when called with no arguments,
 * returning the result of the clear function chosen by the variant.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import kotlin.jvm.functions.Function0;
import state.ContentPadding;

// Clear-selection callbacks, picked by variant.
public final class FilterValueSupplier implements Function0 {
    public final ContentPadding state;
    public final int variant;

    public FilterValueSupplier(ContentPadding state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AICareerSearchSheetKt.clearSelectedCareers(state);

            case 1:
                return AIMajorSearchSheetKt.clearSelectedMajors(state);

            case 2:
                return AISchoolSearchSheetKt.clearSelectedSchools(state);

            // Variant 3 and any unmatched value use the career filter sheet's clear function. This
            // is separate from the AI career sheet's function used by variant 0.
            default:
                return CareerFilterBottomSheetKt.clearSelectedCareers(state);
        }
    }
}

/*
 * Wraps a shared ContentPadding state and forwards each String value to one of three career toggle
 * functions in CareerFilterBottomSheetKt, returning that function's result.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import kotlin.jvm.functions.Function1;
import state.ContentPadding;

// Career toggle callbacks, picked by variant.
public final class CareerOptionHandler implements Function1 {
    public final ContentPadding state;
    public final int variant;

    public CareerOptionHandler(ContentPadding state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Variants 0 and 1 pick their own functions, while 2 and any other value reach
        // toggleCareerOption. The value must be a String or null.
        switch (variant) {
            case 0:
                return CareerFilterBottomSheetKt.toggleCareer(state, (String) value);

            case 1:
                return CareerFilterBottomSheetKt.toggleCareerChip(state, (String) value);

            default:
                return CareerFilterBottomSheetKt.toggleCareerOption(state, (String) value);
        }
    }
}

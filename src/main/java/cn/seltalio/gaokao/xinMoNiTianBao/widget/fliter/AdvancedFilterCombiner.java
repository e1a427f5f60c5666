/*
 * Adapts the untyped six-argument callback to AdvancedFilterBottomSheetKt.ignoreSheetCallbackArgs
 * and returns that function's result unchanged.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import function.SixArgFunction;
import java.util.List;
import option.FilterOption;

public final class AdvancedFilterCombiner implements SixArgFunction {
    @Override
    public final Object invoke(
            Object first,
            Object second,
            Object third,
            String text,
            Object option,
            Object label
    ) {
        // Each cast throws ClassCastException if a caller passes a different type, and null passes
        // through any of the casts.
        return AdvancedFilterBottomSheetKt.ignoreSheetCallbackArgs(
                (List) first,
                (List) second,
                (List) third,
                text,
                (FilterOption) option,
                (String) label
        );
    }
}

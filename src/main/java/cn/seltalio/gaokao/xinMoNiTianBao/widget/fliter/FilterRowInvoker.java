/*
 * Captures a row's text, enabled flag, callback and an integer. When called with a Composer and a
 * change mask, it renders a career item for variant 0 or a major item for any other variant.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable entry for a single result row, picked by variant.
public final class FilterRowInvoker implements Function2 {
    /**
     * Holds the constructor's text argument, which is passed first to either item function.
     */
    public final String label;
    public final boolean enabled;
    public final Function0 provider;
    public final int count;
    public final int variant;

    public FilterRowInvoker(
            String text,
            boolean enabled,
            Function0 provider,
            int count,
            int variant
    ) {
        this.variant = variant;
        this.label = text;
        this.enabled = enabled;
        this.provider = provider;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both targets share one argument order, so changing the variant changes only which item
        // function runs.
        switch (variant) {
            case 0:
                return AICareerSearchSheetKt.invokeCareerItem(
                        label,
                        enabled,
                        provider,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            default:
                return AIMajorSearchSheetKt.invokeMajorItem(
                        label,
                        enabled,
                        provider,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

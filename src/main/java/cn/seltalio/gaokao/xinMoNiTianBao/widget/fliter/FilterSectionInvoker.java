/*
 * Stores the parameters for an AI search sheet and, when called with a Composer and a change mask,
 * forwards them to one of six sheet functions. Variants 0 and 1 go to career sheets, 2 and 3 go to
 * major sheets, 4 goes to one school sheet, and 5 or any other value goes to the other. All six
 * calls use the argument order flag, provider, callback, count, composer, mask.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable entry whose target search sheet is picked by variant.
public final class FilterSectionInvoker implements Function2 {
    public final boolean flag;
    public final Function0 provider;
    public final Function1 callback;
    public final int count;
    public final int variant;

    /**
     * The constructor order (count, variant, provider, callback, flag) differs from the order the
     * calls use, so callers must follow this parameter list and not the call order.
     */
    public FilterSectionInvoker(int count, int variant, Function0 provider, Function1 callback, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.provider = provider;
        this.callback = callback;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                return AICareerSearchSheetKt.invokeAICareerSearchSheetWithLambda(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            case 1:
                return AICareerSearchSheetKt.invokeAICareerSearchSheet(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            case 2:
                return AIMajorSearchSheetKt.showMajorSearchSheet(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            case 3:
                return AIMajorSearchSheetKt.renderMajorSearchSheet(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            case 4:
                return AISchoolSearchSheetKt.invokeAISchoolSearchSheetWith(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            // Reached by 5 and also by any unexpected variant, including negatives. A wrong
            // variant therefore shows this school sheet instead of failing.
            default:
                return AISchoolSearchSheetKt.invokeAISchoolSearchSheet(
                        flag,
                        provider,
                        callback,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

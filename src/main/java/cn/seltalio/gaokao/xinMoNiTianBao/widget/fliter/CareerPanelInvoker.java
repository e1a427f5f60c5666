/*
 * Captures a Modifier, three no-argument callbacks and integer parameters, then on invocation
 * passes them with the Composer and the unboxed change mask to a bottom action row function.
 * Variant 0 renders the career filter actions and any other value renders the special filter
 * action section, so both sheets share this one holder.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable entry for the bottom action rows, picked by variant.
public final class CareerPanelInvoker implements Function2 {
    /**
     * Despite its name this field holds the Modifier passed to the constructor, and it is the
     * first argument of either target.
     */
    public final Modifier state;
    public final int index;
    /**
     * The three callbacks are passed in the order first, second, third. Swapping them at
     * construction swaps the positions they take in the target call.
     */
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int total;
    public final int extra;
    public final int variant;

    public CareerPanelInvoker(
            Modifier modifier,
            int index,
            Function0 first,
            Function0 second,
            Function0 third,
            int total,
            int extra,
            int variant
    ) {
        this.variant = variant;
        this.state = modifier;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.total = total;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer change mask fails at the cast or unboxing before the target runs.
        switch (variant) {
            case 0:
                return CareerFilterBottomSheetKt.careerFilterBottomActions(
                        state,
                        index,
                        first,
                        second,
                        third,
                        total,
                        extra,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            default:
                return SpecialFilterBottomSheetKt.specialFilterBottomActionSection(
                        state,
                        index,
                        first,
                        second,
                        third,
                        total,
                        extra,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

/*
 * Stores the parameters of a career filter bottom sheet call and forwards them, plus the Composer
 * and the unboxed change mask, when invoked as a two-argument function. The same captured values
 * go to careerFilterBottomSheetEntry for variant 0 and to careerFilterBottomSheetAlt otherwise, in
 * identical order. Both targets therefore have to accept the same parameter list.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable entry for the career filter bottom sheet, picked by variant.
public final class CareerSearchPanelInvoker implements Function2 {
    public final boolean flag;
    public final Function0 provider;
    public final Function1 transform;
    /**
     * label and count sit between the transform and the second provider in both target calls, and
     * the constructor takes them in that same position.
     */
    public final String label;
    public final int count;
    public final Function0 secondProvider;
    public final int index;
    public final int total;
    /**
     * This is checked only against 0, so all other values choose the alternate sheet.
     */
    public final int variant;

    public CareerSearchPanelInvoker(
            boolean flag,
            Function0 provider,
            Function1 transform,
            String label,
            int count,
            Function0 secondProvider,
            int index,
            int total,
            int variant
    ) {
        this.variant = variant;
        this.flag = flag;
        this.provider = provider;
        this.transform = transform;
        this.label = label;
        this.count = count;
        this.secondProvider = secondProvider;
        this.index = index;
        this.total = total;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and the change mask are cast while the arguments are evaluated, so a wrong
        // type throws ClassCastException before either target is entered.
        switch (variant) {
            case 0:
                return CareerFilterBottomSheetKt.careerFilterBottomSheetEntry(
                        flag,
                        provider,
                        transform,
                        label,
                        count,
                        secondProvider,
                        index,
                        total,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            default:
                return CareerFilterBottomSheetKt.careerFilterBottomSheetAlt(
                        flag,
                        provider,
                        transform,
                        label,
                        count,
                        secondProvider,
                        index,
                        total,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

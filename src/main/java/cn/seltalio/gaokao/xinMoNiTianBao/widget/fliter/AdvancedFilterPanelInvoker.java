/*
 * Holds the arguments for one of two advanced filter bottom sheet functions and replays them when
 * called with a Composer and a change mask. The constructor captures everything up front, and
 * invoke only adds the composer and the unboxed integer. Because of this the object can be invoked
 * repeatedly with the same captured values. The variant chooses which sheet function runs.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import function.SixArgFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable entry for the advanced filter bottom sheet, picked by variant.
public final class AdvancedFilterPanelInvoker implements Function2 {
    public final boolean flag;
    public final Function0 provider;
    public final SixArgFunction combiner;
    public final TianBaoMainNewViewModel model;
    public final int index;
    public final Function0 secondProvider;
    public final int total;
    public final int extra;
    /**
     * Only 0 selects advancedFilterBottomSheetCopy. Every other value, negative ones included,
     * falls through to advancedFilterBottomSheetWithDismiss.
     */
    public final int variant;

    public AdvancedFilterPanelInvoker(
            boolean flag,
            Function0 provider,
            SixArgFunction combiner,
            TianBaoMainNewViewModel model,
            int index,
            Function0 secondProvider,
            int total,
            int extra,
            int variant
    ) {
        this.variant = variant;
        this.flag = flag;
        this.provider = provider;
        this.combiner = combiner;
        this.model = model;
        this.index = index;
        this.secondProvider = secondProvider;
        this.total = total;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer. A null throws NullPointerException at the unboxing, and any
        // other type throws ClassCastException at the cast, before the target is entered.
        switch (variant) {
            case 0:
                // Arguments go through in the order they were captured, followed by the composer
                // and the change mask.
                return AdvancedFilterBottomSheetKt.advancedFilterBottomSheetCopy(
                        flag,
                        provider,
                        combiner,
                        model,
                        index,
                        secondProvider,
                        total,
                        extra,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            default:
                return AdvancedFilterBottomSheetKt.advancedFilterBottomSheetWithDismiss(
                        flag,
                        provider,
                        combiner,
                        model,
                        index,
                        secondProvider,
                        total,
                        extra,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

/*
 * Captures the arguments of a special-filter sheet once and replays them on every call of a
 * two-argument callback that supplies only a Composer and a flag word. Selector 0 forwards
 * everything to SpecialFilterBottomSheetKt.G and any other selector to
 * SpecialFilterBottomSheetKt.L, with the captured values always first and in the order the
 * constructor took them.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;
import e0.Composer;

public final class SpecialFilterSheetLambda implements F5.Function2 {
    // Chooses which lambda body this instance runs.
    public final int selector;
    public final boolean expanded;
    public final F5.Function0 onDismiss;
    public final F5.Function1 onSelect;
    public final SpecialFilterViewModel viewModel;
    public final int titleRes;
    public final F5.Function0 onClear;
    public final int minCount;
    public final int maxCount;

    /**
     * Three int parameters sit together here, titleRes, minCount and maxCount, so passing them in
     * another order compiles and goes unnoticed.
     */
    public SpecialFilterSheetLambda(boolean expanded, F5.Function0 onDismiss, F5.Function1 onSelect, SpecialFilterViewModel viewModel, int titleRes, F5.Function0 onClear, int minCount, int maxCount, int selector) {
        this.selector = selector;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.titleRes = titleRes;
        this.onClear = onClear;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int changed;
        switch (this.selector) {
            case 0:
                composer = (Composer) first;
                // Unboxing throws NullPointerException if the second argument is null.
                changed = (Integer) second;
                return SpecialFilterBottomSheetKt.G(this.expanded, this.onDismiss, this.onSelect, this.viewModel, this.titleRes, this.onClear, this.minCount, this.maxCount, composer, changed);
            default:
                composer = (Composer) first;
                changed = (Integer) second;
                return SpecialFilterBottomSheetKt.L(this.expanded, this.onDismiss, this.onSelect, this.viewModel, this.titleRes, this.onClear, this.minCount, this.maxCount, composer, changed);
        }
    }

}

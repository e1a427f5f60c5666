/*
 * Binds a fixed set of filter-sheet arguments to a two-argument callback that receives only a
 * Composer and a flag word. Each invoke passes the captured fields in constructor order, followed
 * by those two arguments, to SchoolFilterBottomSheetKt.b when the selector is 0, or to
 * SchoolFilterBottomSheetKt.h for any other selector.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import e0.Composer;

public final class SchoolFilterSheetLambda implements F5.Function2 {
    // Chooses which lambda body this instance runs.
    public final int selector;
    public final boolean expanded;
    public final F5.Function0 onDismiss;
    public final F5.Function3 onItemsChanged;
    public final TianBaoMainNewViewModel viewModel;
    public final int titleRes;
    public final F5.Function0 onClear;
    public final boolean allowMulti;
    public final int minCount;
    public final int maxCount;

    /**
     * titleRes, minCount and maxCount are all ints and expanded and allowMulti are both booleans,
     * so swapping any of them at a call site compiles but hands the wrong values on.
     */
    public SchoolFilterSheetLambda(boolean expanded, F5.Function0 onDismiss, F5.Function3 onItemsChanged, TianBaoMainNewViewModel viewModel, int titleRes, F5.Function0 onClear, boolean allowMulti, int minCount, int maxCount, int selector) {
        this.selector = selector;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onItemsChanged = onItemsChanged;
        this.viewModel = viewModel;
        this.titleRes = titleRes;
        this.onClear = onClear;
        this.allowMulti = allowMulti;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                return SchoolFilterBottomSheetKt.b(this.expanded, this.onDismiss, this.onItemsChanged, this.viewModel, this.titleRes, this.onClear, this.allowMulti, this.minCount, this.maxCount, composer, changed);
            default:
                // These lines reuse the variables declared under case 0, which share the switch
                // block's scope, and assign them afresh before they are used.
                composer = (Composer) first;
                changed = (Integer) second;
                return SchoolFilterBottomSheetKt.h(this.expanded, this.onDismiss, this.onItemsChanged, this.viewModel, this.titleRes, this.onClear, this.allowMulti, this.minCount, this.maxCount, composer, changed);
        }
    }
}

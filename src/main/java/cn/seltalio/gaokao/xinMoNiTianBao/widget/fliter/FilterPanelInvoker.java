/*
 * Holds the arguments for one of three filter panel content functions and calls it with the
 * Composer and the unboxed change mask. The contentBuilder and viewModel fields are typed loosely
 * and narrowed by casts inside each case, so the variant given at construction must match the
 * objects supplied. Variant 0 expects a SixArgFunction and a TianBaoMainNewViewModel. Variant 1
 * expects a Function1 and a String. Any other variant expects a Function1 and a
 * SpecialFilterViewModel.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import builder.ContentBuilder;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;
import function.SixArgFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable filter panel content; the builder and view model types depend on variant.
public final class FilterPanelInvoker implements Function2 {
    public final Function0 provider;
    public final ContentBuilder contentBuilder;
    /**
     * Despite its name this is not always a view model: variant 1 casts it to String, so the field
     * is typed as Object.
     */
    public final Object viewModel;
    public final int count;
    public final Function0 secondProvider;
    public final int index;
    public final int total;
    public final int variant;

    public FilterPanelInvoker(
            Function0 provider,
            ContentBuilder contentBuilder,
            Object viewModel,
            int count,
            Function0 secondProvider,
            int index,
            int total,
            int variant
    ) {
        this.variant = variant;
        this.provider = provider;
        this.contentBuilder = contentBuilder;
        this.viewModel = viewModel;
        this.count = count;
        this.secondProvider = secondProvider;
        this.index = index;
        this.total = total;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A mismatched variant throws ClassCastException when the case casts contentBuilder or
        // viewModel, before the target is called.
        switch (variant) {
            case 0:
                return AdvancedFilterBottomSheetKt.advancedFilterContentWrapper(
                        provider,
                        (SixArgFunction) contentBuilder,
                        (TianBaoMainNewViewModel) viewModel,
                        count,
                        secondProvider,
                        index,
                        total,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            case 1:
                return CareerFilterBottomSheetKt.careerFilterContent(
                        provider,
                        (Function1) contentBuilder,
                        (String) viewModel,
                        count,
                        secondProvider,
                        index,
                        total,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            // Every variant other than 0 and 1 reaches the special filter content.
            default:
                return SpecialFilterBottomSheetKt.specialFilterContent(
                        provider,
                        (Function1) contentBuilder,
                        (SpecialFilterViewModel) viewModel,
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

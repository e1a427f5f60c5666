/*
 * Captures two lists and a transform, and when called with an EffectScope passes them to either
 * the search results list builder or the hot careers list builder. The two constructors differ
 * only in parameter order, and that order alone decides the variant.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import java.util.List;
import kotlin.jvm.functions.Function1;
import app.gaokao.ui.EffectScope;

// Career list content builders; each constructor fixes the variant.
public final class CareerListHandler implements Function1 {
    public final List source;
    public final Function1 transform;
    public final List second;
    public final int variant;

    /**
     * The parameter order list, transform, list selects variant 0, the search results list.
     */
    public CareerListHandler(List first, Function1 transform, List second) {
        this.variant = 0;
        this.source = first;
        this.transform = transform;
        this.second = second;
    }

    /**
     * The parameter order list, list, transform selects variant 1. Both constructors fill the same
     * fields, so only the variant differs.
     */
    public CareerListHandler(List first, List second, Function1 transform) {
        this.variant = 1;
        this.source = first;
        this.second = second;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (variant) {
            case 0:
                return CareerFilterBottomSheetKt.searchResultsList(
                        source,
                        transform,
                        second,
                        (EffectScope) scope
                );

            // Any variant other than 0 reaches hotCareersList. Given the two constructors and the
            // final field, that can only be variant 1.
            default:
                return CareerFilterBottomSheetKt.hotCareersList(
                        source,
                        transform,
                        second,
                        (EffectScope) scope
                );
        }
    }
}

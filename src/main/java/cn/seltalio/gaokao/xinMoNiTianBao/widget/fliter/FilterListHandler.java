/*
 * Captures the selected items, an Android Context and a transform, and builds a list in the given
 * EffectScope. Variant 0 builds the selected careers list, and any other variant builds the
 * selected specials lazy column.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import android.content.Context;
import java.util.List;
import kotlin.jvm.functions.Function1;
import app.gaokao.ui.EffectScope;

// Selected item list content builders, picked by variant.
public final class FilterListHandler implements Function1 {
    public final List items;
    public final Context context;
    public final Function1 transform;
    public final int variant;

    public FilterListHandler(
            List items,
            Context context,
            Function1 transform,
            int variant
    ) {
        this.variant = variant;
        this.items = items;
        this.context = context;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object scope) {
        // Both targets take the same four arguments in the same order, so one holder serves both.
        // The scope argument must be an EffectScope or null.
        switch (variant) {
            case 0:
                return CareerFilterBottomSheetKt.selectedCareersList(
                        items,
                        context,
                        transform,
                        (EffectScope) scope
                );

            default:
                return SpecialFilterBottomSheetKt.selectedSpecialsLazyColumn(
                        items,
                        context,
                        transform,
                        (EffectScope) scope
                );
        }
    }
}

/*
 * Captures a tab index, a Function1 and an integer, and renders a tab section with them. Variant 0
 * uses the career filter tab section, variant 1 the special filter tab section, and any other
 * variant the shared tab section component.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.TabSectionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable entry for a tab section, picked by variant.
public final class TabSectionInvoker implements Function2 {
    public final int index;
    public final Function1 provider;
    public final int count;
    public final int variant;

    public TabSectionInvoker(int index, Function1 provider, int count, int variant) {
        this.variant = variant;
        this.index = index;
        this.provider = provider;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The casts and the unboxing happen once, before the switch, so a wrong argument type
        // throws before any target is chosen.
        int n = variant;
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();

        // All three targets take index, provider, count, composer and change mask in the same
        // order.
        switch (n) {
            case 0:
                return CareerFilterBottomSheetKt.careerTabSection(
                        index,
                        provider,
                        count,
                        composer,
                        changed
                );

            case 1:
                return SpecialFilterBottomSheetKt.specialFilterTabSection(
                        index,
                        provider,
                        count,
                        composer,
                        changed
                );

            default:
                return TabSectionKt.updateTabSection(
                        index,
                        provider,
                        count,
                        composer,
                        changed
                );
        }
    }
}

/*
 * Stores three no-argument callbacks and two ints; when Compose calls it with a Composer and an
 * Integer, it passes them unchanged to one of two top-bar composables chosen by kind.
 */
package cn.seltalio.gaokao.AI;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailPageInvoker implements Function2 {
    /**
     * Fixed at construction: 0 routes to the detail page top bar, and every other value routes to
     * the AI page top bar.
     */
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int pageIndex;
    public final int pageSize;

    public DetailPageInvoker(
            final Function0 noArgFunction,
            final Function0 noArgFunction2,
            final Function0 noArgFunction3,
            final int n,
            final int pageSize,
            final int kind
    ) {
        this.kind = kind;
        this.first = noArgFunction;
        this.second = noArgFunction2;
        this.third = noArgFunction3;
        this.pageIndex = n;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) o;
                // Unboxing throws NullPointerException if the second argument is null; otherwise
                // the value is passed unchanged as the last argument.
                final int intValue = (int) ((Integer) o2);
                return AIDetailPageKt.detailTopBar(this.first, this.second, this.third, this.pageIndex, this.pageSize, composer, intValue);
            }
            default -> {
                final Composer composer = (Composer) o;
                final int intValue = (int) ((Integer) o2);
                return AIPageKt.aiTopBar(this.first, this.second, this.third, this.pageIndex, this.pageSize, composer, intValue);
            }
        }
    }

}

/*
 * Holds a list, a click callback, a scroll direction and an index. When Compose invokes it with a
 * Composer and an Integer, it forwards all of them to one of two marquee-row composables in
 * AIPageKt.
 */
package cn.seltalio.gaokao.AI;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollListInvoker implements Function2 {
    /**
     * 0 selects marqueeRow and every other value selects marqueeRowComposable; both receive
     * identical arguments.
     */
    public final int kind;
    public final List items;
    public final Function1 onClick;
    public final ScrollDirection direction;
    public final int index;

    public ScrollListInvoker(
            final List items,
            final Function1 onClick,
            final ScrollDirection direction,
            final int index,
            final int kind
    ) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.direction = direction;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) o;
                // A null second argument fails here at unboxing, before either composable runs.
                final int intValue = (int) ((Integer) o2);
                return AIPageKt.marqueeRow(this.items, this.onClick, this.direction, this.index, composer, intValue);
            }
            default -> {
                final Composer composer = (Composer) o;
                final int intValue = (int) ((Integer) o2);
                return AIPageKt.marqueeRowComposable(this.items, this.onClick, this.direction, this.index, composer, intValue);
            }
        }
    }

}

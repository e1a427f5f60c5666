/*
 * Forwards each new search text, together with a CoroutineScope and five MutableState holders, to
 * the major query handler for variant 0 or to the school search text handler otherwise. Both
 * targets receive the states in the same order, with the text last.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// Search text change callbacks, picked by variant.
public final class FilterTextHandler implements Function1 {
    public final MutableState source;
    public final CoroutineScope first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;
    public final int variant;

    /**
     * The variant and scope come first here, but the call passes source before the scope. The
     * field named first holds the scope.
     */
    public FilterTextHandler(
            int variant,
            CoroutineScope scope,
            MutableState source,
            MutableState second,
            MutableState third,
            MutableState fourth,
            MutableState fifth
    ) {
        this.variant = variant;
        this.source = source;
        this.first = scope;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object text) {
        // text must be a String or null, and any other type throws ClassCastException.
        switch (variant) {
            case 0:
                return AIMajorSearchSheetKt.onQueryChanged(
                        source,
                        first,
                        second,
                        third,
                        fourth,
                        fifth,
                        (String) text
                );

            default:
                return AISchoolSearchSheetKt.onSearchTextChanged(
                        source,
                        first,
                        second,
                        third,
                        fourth,
                        fifth,
                        (String) text
                );
        }
    }
}

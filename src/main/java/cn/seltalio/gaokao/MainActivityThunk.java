/*
 * Kotlin Function0 that calls stateAction0 or stateAction1 in MainActivityKt on the stored b0_2
 * and returns that result.
 */
package cn.seltalio.gaokao;

import e0.b0_2;
import kotlin.jvm.functions.Function0;

public final class MainActivityThunk implements Function0 {
    public final int selector;
    public final b0_2 source;

    public MainActivityThunk(int selector, b0_2 mutableState) {
        this.selector = selector;
        this.source = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MainActivityKt.stateAction0(this.source);
            // Any selector other than 0 falls through to stateAction1.
            default:
                return MainActivityKt.stateAction1(this.source);
        }
    }
}

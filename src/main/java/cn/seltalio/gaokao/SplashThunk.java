/*
 * Kotlin Function0 that passes its stored Function0 to runAction0 or runAction1 in
 * SplashActivityKt and returns the result.
 */
package cn.seltalio.gaokao;

import kotlin.jvm.functions.Function0;

public final class SplashThunk implements Function0 {
    public final int selector;
    public final Function0 source;

    public SplashThunk(int selector, Function0 function) {
        this.selector = selector;
        this.source = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SplashActivityKt.runAction0(this.source);
            // Every selector except 0 lands here, not just 1.
            default:
                return SplashActivityKt.runAction1(this.source);
        }
    }
}

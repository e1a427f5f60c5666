/*
 * Stores a context and a selector and, when invoked with no arguments, runs one of three click
 * handlers: 0 runs wxKeFuClick, 1 runs wxKeFuClickSecond, and any other value runs
 * wxKeFuClickThird.
 */
package cn.seltalio.gaokao.woDe;

import android.content.Context;

import F5.Function0;

public final class WodeContextSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final Context context;

    public WodeContextSupplier(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return Wode_mainKt.wxKeFuClickThird(this.context);
            }
            case 1: {
                return Wode_mainKt.wxKeFuClickSecond(this.context);
            }
            case 0: 
        }
        return Wode_mainKt.wxKeFuClick(this.context);
    }
}

/*
 * Holds one shared composable lambda for the expert page. It is created once in the static
 * initializer and returned by the getter, so every caller receives the same instance.
 */
package cn.seltalio.gaokao.expert;

import B.N0_2;

import b0.z0_2;

import e0.Composer;
import e0.ComposerImpl;

import r5.Unit;

import s0.o_2;

import z0.t_2;

public final class ComposableSingletons$ExpertPageKt {
    public static final ComposableSingletons$ExpertPageKt INSTANCE = new ComposableSingletons$ExpertPageKt();
    private static F5.Function2 closeButtonLambda;

    static {
        cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher dispatcher = new cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher(8);
        // The dispatcher is built with index 8 and wrapped with a fixed integer key, and this
        // single object is what the getter hands out.
        closeButtonLambda = new m0.d_2(-1324392645, dispatcher, false);
    }

    public static Unit closeButtonContent(Composer composer, int changed) {
        return renderCloseButton(composer, changed);
    }

    private static final Unit renderCloseButton(Composer composer, int changed) {
        // Only the low two bits of changed matter here: when they equal 2, notSkipped is false.
        // For example changed 6 gives 6 & 3 = 2, so it is false, while changed 1 gives 1 and so
        // true.
        boolean notSkipped = (changed & 3) != 2;
        int defaultBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(defaultBit, notSkipped)) {
            F0.f_2 icon = J3.c_2.z();
            long color = t_2.e;
            z0_2.b(icon, "\u5173\u95ed", N0_2.l(26, o_2.a), color, composerImpl, 3504, 0);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    public final F5.Function2 getLambda$_1324392645$app_defaultChannelRelease() {
        return closeButtonLambda;
    }
}

/*
 * Builds one lambda object during static initialization, from the key -1678450713, a
 * ComposableContentLambda made with 7, and false. The getter returns that same object on every
 * call. The public static clearButton$lambda$0 forwards to the private body below.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import b0.z0_2;

import cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableContentLambda;

import e0.m_2;
import e0.r_2;

import r5.A_2;

import z0.t_2;

public final class ComposableSingletons$ChaZhuanYe_SearchKt {
    public static final ComposableSingletons$ChaZhuanYe_SearchKt INSTANCE = new ComposableSingletons$ChaZhuanYe_SearchKt();
    private static F5.e_2 clearButtonLambda;

    static {
        ComposableContentLambda content = new ComposableContentLambda(7);
        clearButtonLambda = new m0.d_2(-1678450713, content, false);
    }

    public static A_2 clearButton$lambda$0(m_2 composer, int changed) {
        return clearButton$lambda$0$0(composer, changed);
    }

    // Draws the clear icon unless the composer may skip this group.
    private static final A_2 clearButton$lambda$0$0(m_2 composer, int changed) {
        // Only the low two bits of changed are read. For example, changed 2 gives hasChanges false
        // and forceBit 0, changed 3 gives true and 1, and changed 0 gives true and 0.
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.T(forceBit, hasChanges)) {
            z0_2.b(J3.c_2.z(), "清除", null, t_2.c, composerImpl, 3120, 4);
        } else {
            composerImpl.W();
        }
        return A_2.a;
    }

    public final F5.e_2 getLambda$_1678450713$app_defaultChannelRelease() {
        return clearButtonLambda;
    }
}

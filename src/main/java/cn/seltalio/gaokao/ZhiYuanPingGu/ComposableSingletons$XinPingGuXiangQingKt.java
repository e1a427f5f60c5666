/*
 * Holds two static m0.d_2 wrappers, built once at class load with fixed integer keys around
 * d_2(14) and ComposableSingletonDispatcher(6), and exposes them through getters. It also has two
 * private composer-driven bodies, each reached through a public forwarding method. Each body
 * passes bits of its int flags to T on the composer. Depending on that result, the back-button
 * body either emits through z0_2.b with the text "返回" or calls W.
 */
package cn.seltalio.gaokao.ZhiYuanPingGu;

import F5.e_2;
import F5.f_2;

import J.d_2;

import b0.z0_2;

import cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher;

import e0.m_2;
import e0.r_2;

import k3.g_2;

import r5.A_2;

import z0.t_2;

public final class ComposableSingletons$XinPingGuXiangQingKt {
    public static final ComposableSingletons$XinPingGuXiangQingKt INSTANCE = new ComposableSingletons$XinPingGuXiangQingKt();
    /**
     * Created once when the class loads. The getter returns this same instance on every call, so
     * all callers share it.
     */
    private static f_2 lambda$1401759921 = new m0.d_2(1401759921, new d_2(14), false);
    private static e_2 lambda$2137276303 = new m0.d_2(2137276303, new ComposableSingletonDispatcher(6), false);

    /**
     * Public entry that delegates to the private toggle body with unchanged arguments.
     */
    public static A_2 toggleContentLambda$lambda$7$lambda$6(boolean z, m_2 composer, int i2) {
        return toggleContentLambda$lambda$7(z, composer, i2);
    }

    public static A_2 backButtonLambda$lambda$9$lambda$8(m_2 composer, int i2) {
        return backButtonLambda$lambda$9(composer, i2);
    }

    public final f_2 getLambda$1401759921$app_defaultChannelRelease() {
        return lambda$1401759921;
    }

    public final e_2 getLambda$2137276303$app_defaultChannelRelease() {
        return lambda$2137276303;
    }

    private static final A_2 toggleContentLambda$lambda$7(boolean z, m_2 composer, int i2) {
        r_2 composerImpl = (r_2) composer;
        // Nothing to draw; only skip the group when the inputs did not change.
        if (!composerImpl.T(i2 & 1, (i2 & 17) != 16)) {
            composerImpl.W();
        }
        return A_2.a;
    }

    private static final A_2 backButtonLambda$lambda$9(m_2 composer, int i2) {
        r_2 composerImpl = (r_2) composer;
        // (i2 & 3) != 2 is false only when the low two bits equal 2. For example, i2 = 2 or 6
        // gives false, while 3 gives true. The value i2 & 1 is passed alongside it.
        if (composerImpl.T(i2 & 1, (i2 & 3) != 2)) {
            z0_2.b(g_2.r(), "返回", null, t_2.b, composerImpl, 3120, 4);
        } else {
            composerImpl.W();
        }
        return A_2.a;
    }
}

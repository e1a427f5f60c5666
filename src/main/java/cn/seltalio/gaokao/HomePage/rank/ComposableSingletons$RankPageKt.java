/*
 * Holds one shared lambda object for the rank page, built once in the static initializer with key
 * -1720172604, and a method that draws a search icon. The icon body runs against a composer passed
 * in with a $changed flag word, and the getter hands out the shared lambda object unchanged.
 */
package cn.seltalio.gaokao.HomePage.rank;

import B.N0_2;

import a4.h_2;

import b0.z0_2;

import cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher;

import e0.m_2;
import e0.r_2;

import r5.A_2;

import s0.o_2;

import z0.z_2;

public final class ComposableSingletons$RankPageKt {
    public static final ComposableSingletons$RankPageKt INSTANCE = new ComposableSingletons$RankPageKt();
    private static F5.e_2 _lambda$_1720172604;

    static {
        ComposableSingletonDispatcher dispatcher = new ComposableSingletonDispatcher(5);
        // The lambda object is built once per class load, and every call to the getter returns
        // this same instance.
        _lambda$_1720172604 = new m0.d_2(-1720172604, dispatcher, false);
    }

    public static A_2 searchIconContent(m_2 composer, int $changed) {
        return lambda__1720172604$lambda$0(composer, $changed);
    }

    // Grey search icon, 20 in size
    private static final A_2 lambda__1720172604$lambda$0(m_2 composer, int $changed) {
        // Example: $changed with low bits 2 gives false, and low bits 0, 1 or 3 give true; this
        // flag and bit 0 go to T together.
        boolean shouldCompose = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            F0.f_2 searchIcon = h_2.I();
            long iconColor = z_2.d(4288256409L);
            z0_2.b(searchIcon, "\u641c\u7d22", N0_2.l(20, o_2.a), iconColor, composerImpl, 3504, 0);
        } else {
            composerImpl.W();
        }
        return A_2.a;
    }

    public final F5.e_2 getLambda$_1720172604$app_defaultChannelRelease() {
        return _lambda$_1720172604;
    }
}

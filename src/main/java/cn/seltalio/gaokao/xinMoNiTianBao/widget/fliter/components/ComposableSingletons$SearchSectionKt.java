/*
 * Holds one shared placeholder lambda for a search field and a direct way to run its body.
 * searchPlaceholderContent and the d_2-wrapped field both lead to the same work: cast the composer
 * to r_2, then either draw the placeholder text or call W.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components;

import F5.e_2;

import a4.h_2;

import b0.z2;

import cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher;

import e0.m_2;
import e0.r_2;

import m0.d_2;

import r5.A_2;

import z0.z_2;

public final class ComposableSingletons$SearchSectionKt {
    public static final ComposableSingletons$SearchSectionKt INSTANCE = new ComposableSingletons$SearchSectionKt();
    private static e_2 searchPlaceholderLambda = new d_2(-1977224129, new ComposableSingletonDispatcher(17), false);

    public static A_2 searchPlaceholderContent(m_2 composer, int i) {
        return searchPlaceholderLambda$lambda$0(composer, i);
    }

    private static final A_2 searchPlaceholderLambda$lambda$0(m_2 composer, int i) {
        r_2 composerImpl = (r_2) composer;
        // The flags are read from bits of i. With i = 3, i & 1 is 1 and (3 & 3) != 2 is true; with
        // i = 2, i & 1 is 0 and the second argument is false. When T returns true, z2.b draws grey
        // size-14 text asking for an institution name.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            z2.b("请输入院校名称...", null, z_2.d(4288256409L), h_2.L(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
        } else {
            composerImpl.W();
        }
        return A_2.a;
    }

    /**
     * Returns the very same e_2 instance held in the static field, so every caller shares one
     * lambda.
     */
    public final e_2 getLambda$_1977224129$app_defaultChannelRelease() {
        return searchPlaceholderLambda;
    }
}

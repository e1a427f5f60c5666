/*
 * Wraps an F_2, a String and an InfoViewModel as a four-argument callback. It forwards them, with
 * the received s.i_2, b2.l_2, Composer and Integer, to InfoStringRoute or
 * InfoStringRouteSecondary. Constructor parameter order alone decides the variant.
 */
package cn.seltalio.gaokao;

import F5.Function4;

import b2.F_2;

import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.Composer;

public final class InfoStringLambda implements Function4 {
    public final int variant;
    public final InfoViewModel infoViewModel;
    /**
     * Holds the F_2 value, which both routes receive as their first argument.
     */
    public final F_2 label;
    public final String param;

    /**
     * F_2 first selects variant 0 and InfoStringRoute.
     */
    public InfoStringLambda(F_2 label, String str, InfoViewModel infoViewModel) {
        this.variant = 0;
        this.label = label;
        this.param = str;
        this.infoViewModel = infoViewModel;
    }

    /**
     * String first selects variant 1 and InfoStringRouteSecondary, though the targets still get
     * label, param and infoViewModel in that order.
     */
    public InfoStringLambda(String str, InfoViewModel infoViewModel, F_2 label) {
        this.variant = 1;
        this.param = str;
        this.infoViewModel = infoViewModel;
        this.label = label;
    }

    /**
     * Casts fail with ClassCastException if the caller passes other types, and a null changed
     * fails on unboxing.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        s.i_2 screenState = (s.i_2) scope;
        b2.l_2 navEntry = (b2.l_2) entry;
        Composer composerState = (Composer) composer;
        int changedFlags = (Integer) changed;
        Object objRoute;
        switch (variant) {
            case 0:
                objRoute = MainActivityKt.InfoStringRoute(this.label, this.param, this.infoViewModel, screenState, navEntry, composerState, changedFlags);
                break;
            default:
                objRoute = MainActivityKt.InfoStringRouteSecondary(this.label, this.param, this.infoViewModel, screenState, navEntry, composerState, changedFlags);
                break;
        }
        return objRoute;
    }
}

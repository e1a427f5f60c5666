/*
 * Wraps an AuthViewModel and an F_2 as a four-argument callback. It receives an s.i_2, a b2.l_2, a
 * Composer and an Integer and passes them on to a MainActivityKt route. The two constructors
 * differ only in parameter order and in the variant they set. The argument order at the creation
 * site therefore picks AuthFlowRoute (variant 0) or AuthFlowRouteSecondary (variant 1).
 */
package cn.seltalio.gaokao;

import F5.Function4;

import b2.F_2;

import e0.Composer;

public final class AuthFlowLambda implements Function4 {
    public final int variant;
    public final AuthViewModel authViewModel;
    /**
     * Holds the F_2 from either constructor; both routes receive it as their first argument.
     */
    public final F_2 fragment;

    public AuthFlowLambda(F_2 fragment, AuthViewModel authViewModel) {
        this.variant = 1;
        this.fragment = fragment;
        this.authViewModel = authViewModel;
    }

    public AuthFlowLambda(AuthViewModel authViewModel, F_2 navController) {
        this.variant = 0;
        this.authViewModel = authViewModel;
        this.fragment = navController;
    }

    /**
     * The captured fragment and view model come first, followed by the four received values in
     * their original order.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        s.i_2 screenState = (s.i_2) scope;
        b2.l_2 navEntry = (b2.l_2) entry;
        Composer composerState = (Composer) composer;
        int changedFlags = (Integer) changed;
        Object objCreateAuthScreen;
        switch (variant) {
            case 0:
                objCreateAuthScreen = MainActivityKt.AuthFlowRoute(this.fragment, this.authViewModel, screenState, navEntry, composerState, changedFlags);
                break;
            default:
                objCreateAuthScreen = MainActivityKt.AuthFlowRouteSecondary(this.fragment, this.authViewModel, screenState, navEntry, composerState, changedFlags);
                break;
        }
        return objCreateAuthScreen;
    }
}

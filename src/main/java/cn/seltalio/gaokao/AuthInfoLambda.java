/*
 * Wraps an F_2, an AuthViewModel and an InfoViewModel as a four-argument callback that forwards to
 * one of two MainActivityKt auth-info routes. Which constructor runs, determined only by whether
 * the F_2 or the AuthViewModel comes first, fixes variant and so the route. Both routes receive
 * the same seven arguments in the same order.
 */
package cn.seltalio.gaokao;

import F5.Function4;

import b2.F_2;

import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.Composer;

public final class AuthInfoLambda implements Function4 {
    public final int variant;
    public final AuthViewModel authViewModel;
    public final F_2 session;
    public final InfoViewModel infoViewModel;

    /**
     * Putting the F_2 first selects variant 0 and MainActivityKt.AuthInfo.
     */
    public AuthInfoLambda(F_2 session, AuthViewModel authViewModel, InfoViewModel infoViewModel) {
        this.variant = 0;
        this.session = session;
        this.authViewModel = authViewModel;
        this.infoViewModel = infoViewModel;
    }

    /**
     * Putting the AuthViewModel first selects variant 1 and AuthInfoSecondary. Either way, the
     * target receives session, then authViewModel, then infoViewModel.
     */
    public AuthInfoLambda(AuthViewModel authViewModel, F_2 session, InfoViewModel infoViewModel) {
        this.variant = 1;
        this.authViewModel = authViewModel;
        this.session = session;
        this.infoViewModel = infoViewModel;
    }

    /**
     * changed is unboxed to int, so a null fourth argument throws a NullPointerException.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        s.i_2 screenState = (s.i_2) scope;
        b2.l_2 navEntry = (b2.l_2) entry;
        Composer composerState = (Composer) composer;
        int changedFlags = (Integer) changed;
        Object objAuthInfoRoute;
        switch (variant) {
            case 0:
                objAuthInfoRoute = MainActivityKt.AuthInfo(this.session, this.authViewModel, this.infoViewModel, screenState, navEntry, composerState, changedFlags);
                break;
            default:
                objAuthInfoRoute = MainActivityKt.AuthInfoSecondary(this.session, this.authViewModel, this.infoViewModel, screenState, navEntry, composerState, changedFlags);
                break;
        }
        return objAuthInfoRoute;
    }
}

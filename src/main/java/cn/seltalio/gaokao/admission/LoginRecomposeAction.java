/*
 * Bundles a navigation controller, two view models and a flag word so that a two-argument invoke
 * can render either the search page or the login screen. The captured values are passed first and
 * the two call-time arguments last.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.AuthViewModel;
import cn.seltalio.gaokao.woDe.InfoViewModel;
import cn.seltalio.gaokao.woDe.LoginKt;

public final class LoginRecomposeAction implements F5.e_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final b2.r_2 navController;
    public final AuthViewModel authViewModel;
    public final InfoViewModel infoViewModel;
    public final int flags;

    /**
     * Kind is set by which constructor runs, not passed in. Putting the controller first gives
     * kind 1 (login), while putting the auth view model first, in the second constructor, gives
     * kind 0 (search page), so swapping the first two arguments changes the screen shown.
     */
    public LoginRecomposeAction(b2.r_2 navController, AuthViewModel authViewModel, InfoViewModel infoViewModel, int flags) {
        this.kind = 1;
        this.navController = navController;
        this.authViewModel = authViewModel;
        this.infoViewModel = infoViewModel;
        this.flags = flags;
    }

    public LoginRecomposeAction(AuthViewModel authViewModel, b2.r_2 navController, InfoViewModel infoViewModel, int flags) {
        this.kind = 0;
        this.authViewModel = authViewModel;
        this.navController = navController;
        this.infoViewModel = infoViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                // arg1 must be an e0.m_2 and arg2 an Integer, otherwise the casts throw
                // ClassCastException before the target runs.
                return LQL_search_pageKt.renderSearchPage(this.navController, this.authViewModel, this.infoViewModel, this.flags, (e0.m_2) arg1, (Integer) arg2);
            default:
                return LoginKt.showLogin(this.navController, this.authViewModel, this.infoViewModel, this.flags, (e0.m_2) arg1, (Integer) arg2);
        }
    }
}

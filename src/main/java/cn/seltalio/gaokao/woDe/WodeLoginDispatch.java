/*
 * Captures a login flag, an r_2 value and a QuickLoginManager, then on invoke passes all three, in
 * the same order, to one of two login entry points; kind 0 picks the first and any other kind
 * picks the second.
 */
package cn.seltalio.gaokao.woDe;

import b2.r_2;

import cn.seltalio.gaokao.QuickLoginManager;

public final class WodeLoginDispatch implements F5.a_2 {
    public final boolean loggedIn;
    public final int kind;
    public final r_2 user;
    public final QuickLoginManager loginManager;

    /**
     * kind is the last constructor parameter, even though it is stored first.
     */
    public WodeLoginDispatch(boolean z, r_2 navController2, QuickLoginManager quickLoginManager, int i) {
        this.kind = i;
        this.loggedIn = z;
        this.user = navController2;
        this.loginManager = quickLoginManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Wode_mainKt.loginOrQuickLogin(this.loggedIn, this.user, this.loginManager);
            default:
                return Wode_mainKt.loginOrQuickLoginAlt(this.loggedIn, this.user, this.loginManager);
        }
    }
}

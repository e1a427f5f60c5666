/*
 * Keeps a session and, on a no-argument call, passes it to one of three SuoKuoZhaoKt navigation
 * functions chosen by kind.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import b2.r_2;

// Forwards a no-argument navigation callback to the target selected by kind.
public final class HomeSimpleDispatcher implements a_2 {
    public final int kind;

    public final r_2 session;

    public HomeSimpleDispatcher(r_2 session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return SuoKuoZhaoKt.navigateToDetail0(session);
            case 1:
                return SuoKuoZhaoKt.navigateToDetail1(session);
            // Kind 2 and any value other than 0 or 1 go to navigateToDetail2.
            default:
                return SuoKuoZhaoKt.navigateToDetail2(session);
        }
    }
}

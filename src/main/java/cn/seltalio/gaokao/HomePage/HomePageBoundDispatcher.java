/*
 * Routes a one-argument invoke to one of two static targets picked by kind, passing the stored
 * receiver first and the argument cast to the type that target takes.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchool;

public final class HomePageBoundDispatcher implements c_2 {

    // which lambda body this instance runs
    public final int kind;
    /**
     * Stored from the navController parameter and passed unchanged as the first argument to
     * whichever target kind selects.
     */
    public final b2.F_2 receiver;

    public HomePageBoundDispatcher(b2.F_2 navController, int kind) {
        this.kind = kind;
        this.receiver = navController;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return HomePageNewKt$HomePageNew$2$1.navigateToInitialRoute(this.receiver, (b2.J_2) p0);
            // Any kind other than 0 reaches this branch, which casts the argument to
            // FavoriteSchool instead of b2.J_2.
            default:
                return HomePageNewKt.openFavoriteSchoolDetail(this.receiver, (FavoriteSchool) p0);
        }
    }
}

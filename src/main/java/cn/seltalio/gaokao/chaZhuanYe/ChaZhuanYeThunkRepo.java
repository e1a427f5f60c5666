/*
 * Wraps an r_2 value as a no-argument action. Variant 0 calls navigateBack in ChaZhuanYe_DetailKt,
 * and any other value calls openSearch in ChaZhuanYe_mainKt; both get the same stored value.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import b2.r_2;

public final class ChaZhuanYeThunkRepo implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final r_2 navController;

    public ChaZhuanYeThunkRepo(r_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.navigateBack(navController);
            default:
                return ChaZhuanYe_mainKt.openSearch(navController);
        }
    }
}

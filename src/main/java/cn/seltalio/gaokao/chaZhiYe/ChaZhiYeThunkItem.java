/*
 * Binds a nav value, a zhiYe item and a query string into a no-argument action that a row can call
 * on click. Variant 0 calls the list-item click handler, and every other value calls the grid-item
 * one. Both handlers get the same three values in the same order.
 */
package cn.seltalio.gaokao.chaZhiYe;

import b2.r_2;

import cn.seltalio.gaokao.network.models.zhiYe;

public final class ChaZhiYeThunkItem implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final r_2 nav;
    public final zhiYe career;
    public final String query;

    public ChaZhiYeThunkItem(r_2 nav, zhiYe career, String query, int variant) {
        this.variant = variant;
        this.nav = nav;
        this.career = career;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 (for example 1 or 2) takes the grid path.
        switch (variant) {
            case 0:
                {
                    zhiYe career = this.career;
                    String query = this.query;
                    return ChaZhiYe_LieBiaoKt.onZhiYeListItemClick(nav, career, query);
                }
            default:
                {
                    zhiYe career = this.career;
                    String query = this.query;
                    return ChaZhiYe_LieBiaoKt.onZhiYeGridItemClick(nav, career, query);
                }
        }
    }
}

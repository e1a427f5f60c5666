/*
 * Turns three-argument invoke calls into calls on ChaZhiYe_LieBiaoKt render functions, putting the
 * stored list, nav and query before the scope, composer and int arguments. Variants 0 and 1 cast
 * the first argument to Y, while the default branch casts it to D.c_2, so the caller must pair the
 * variant with the matching scope type or the cast fails.
 */
package cn.seltalio.gaokao.chaZhiYe;

import B.Y;

import b2.r_2;

import e0.m_2;

import java.util.List;

public final class ChaZhiYeFunc3 implements F5.f_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final List list;
    public final r_2 nav;
    public final String query;

    public ChaZhiYeFunc3(List list, r_2 nav, String query, int variant) {
        this.variant = variant;
        this.list = list;
        this.nav = nav;
        this.query = query;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                {
                    Y itemScope = (Y) p1;
                    m_2 composer = (m_2) p2;
                    int changed = (Integer) p3;
                    return ChaZhiYe_LieBiaoKt.renderCategoryChips(list, nav, query, itemScope, composer, changed);
                }
            case 1:
                {
                    Y itemScope = (Y) p1;
                    m_2 composer = (m_2) p2;
                    int changed = (Integer) p3;
                    return ChaZhiYe_LieBiaoKt.renderZhiYeItemChips(list, nav, query, itemScope, composer, changed);
                }
            // Reached for variant 2 and for any other value that is not 0 or 1.
            default:
                {
                    D.c_2 gridItemScope = (D.c_2) p1;
                    m_2 composer = (m_2) p2;
                    int changed = (Integer) p3;
                    return ChaZhiYe_LieBiaoKt.renderZhiYeGridItem(list, nav, query, gridItemScope, composer, changed);
                }
        }
    }
}

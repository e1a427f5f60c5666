/*
 * Defers one of three list-rendering calls that share one argument shape: a modifier, a list of
 * items, a no-argument action, a one-argument item click and two integers. When invoke receives
 * the composer and boxed flags, it forwards everything to the function picked by classId.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites;

import F5.a_2;
import F5.c_2;
import F5.e_2;

import cn.seltalio.gaokao.LuQuLv.LQL_search_pageKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

import e0.m_2;

import java.util.List;

import s0.r_2;

public final class FavoriteListFunction2 implements e_2 {
    public final int classId;
    public final r_2 modifier;
    public final List items;
    public final a_2 onAction;
    public final c_2 onItemClick;
    public final int changed;
    public final int defaults;

    /**
     * Always binds the favourite-schools grid (classId 0). Note that its parameter order puts
     * onAction before onItemClick.
     */
    public FavoriteListFunction2(r_2 modifier, List items, a_2 onAction, c_2 onItemClick, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.items = items;
        this.onAction = onAction;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes onItemClick before onAction, plus an explicit classId. With it, 1 selects the search
     * list, 0 would still reach the grid, and any other value reaches the search-history section.
     */
    public FavoriteListFunction2(r_2 modifier, List items, c_2 onItemClick, a_2 onAction, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // F5.e_2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return FavoriteSchoolsGridKt.favoriteSchoolsGridRecompose(this.modifier, this.items, this.onAction, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return LQL_search_pageKt.recomposeSearchList(this.modifier, this.items, this.onAction, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            // Reached by 2 and by every id other than 0 and 1.
            default:
                return ChaZhuanYe_SearchKt.updateSearchHistorySection(this.modifier, this.items, this.onAction, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}

/*
 * Holds a modifier, an item list, an item-click callback and two integers. On invoke it passes
 * them, with the composer and unboxed flags, to one of four list renderers chosen by classId. Ids
 * 0 to 3 map in order to the admission-brochure list, the ChaZhiYe search results, the ChaZhuanYe
 * result list and the ChaZhuanYe option list.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites;

import F5.c_2;
import F5.e_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

import e0.m_2;

import java.util.List;

import s0.r_2;

public final class FavoriteSectionFunction2 implements e_2 {
    public final int classId;
    public final r_2 modifier;
    public final List items;
    public final c_2 onItemClick;
    public final int changed;
    public final int defaults;

    /**
     * classId is the last parameter and comes after the two integers. Passing those three ints in
     * the wrong order selects the wrong renderer without any error.
     */
    public FavoriteSectionFunction2(r_2 modifier, List items, c_2 onItemClick, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // F5.e_2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return AdmissionBrochureListKt.recomposeAdmissionBrochureList(this.modifier, this.items, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return ChaZhiYe_SouSuoKt.recomposeSearchResultList(this.modifier, this.items, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return ChaZhuanYe_SearchKt.recomposeResultList(this.modifier, this.items, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            // Ids above 3 or below 0 also reach the option list.
            default:
                return ChaZhuanYe_SearchKt.recomposeOptionList(this.modifier, this.items, this.onItemClick, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}

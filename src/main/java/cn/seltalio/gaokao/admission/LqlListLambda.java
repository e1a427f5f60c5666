/*
 * Renders a tag or chip section from a captured list and callback inside a B.Y value supplied at
 * call time. The invoke method unpacks its three arguments into the scope, composer and change
 * flags and passes the captured values first, so every target takes (items, action, scope,
 * composer, changed).
 */
package cn.seltalio.gaokao.admission;

import B.Y;

import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

import java.util.List;

public final class LqlListLambda implements F5.f_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final List items;
    public final F5.c_2 action;

    public LqlListLambda(F5.c_2 action, List items, int kind) {
        this.kind = kind;
        this.items = items;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // All three casts run before the switch, so a wrong argument type fails for every kind. A
        // null third argument throws NullPointerException while unboxing to int.
        int changed = (Integer) p3;
        Y scope = (Y) p1;
        e0.m_2 composer = (e0.m_2) p2;
        // Kind 0 builds the LQL search history tags, 1 and 2 the school search section and chips,
        // and 3 the ChaZhuanYe history tags. Any other value builds the popular tags.
        switch (kind) {
            case 0:
                return LQL_search_pageKt.renderSearchHistoryTags(items, action, scope, composer, changed);
            case 1:
                return Sc_search_pageKt.searchSchoolSection(items, action, scope, composer, changed);
            case 2:
                return Sc_search_pageKt.searchSchoolChips(items, action, scope, composer, changed);
            case 3:
                return ChaZhuanYe_SearchKt.buildHistoryTags(items, action, scope, composer, changed);
            default:
                return ChaZhuanYe_SearchKt.buildPopularTags(items, action, scope, composer, changed);
        }
    }
}

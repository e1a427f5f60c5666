/*
 * Holds seven captured values and, when called with three arguments, forwards them to PiCiXianKt's
 * dropdown menu or dropdown box renderer. Each of the two constructors fixes kind and lists its
 * parameters in the order its target receives them.
 */
package cn.seltalio.gaokao.HomePage;

import F5.f_2;

import B.z_2;

import Q5.t_2;

import b0.j0_2;

import e0.b0_2;
import e0.m_2;

// Forwards a three-argument composable call to the dropdown selected by kind.
public final class HomeQuadDispatcher implements f_2 {
    public final int kind;

    public final b0_2 context;

    public final t_2 query;

    public final b0_2 repository;

    public final String keyword;

    public final String label;

    public final b0_2 store;

    public final b0_2 cache;

    public HomeQuadDispatcher(b0_2 context, t_2 query, b0_2 repository, String keyword, String label, b0_2 store, b0_2 cache) {
        this.kind = 0;
        this.context = context;
        this.query = query;
        this.repository = repository;
        this.keyword = keyword;
        this.label = label;
        this.store = store;
        this.cache = cache;
    }

    /**
     * Unlike the first constructor, this one takes repository and store before query, matching
     * renderDropdownBox's argument order; the stored fields end up the same either way.
     */
    public HomeQuadDispatcher(b0_2 context, b0_2 repository, b0_2 store, t_2 query, String keyword, String label, b0_2 cache) {
        this.kind = 1;
        this.context = context;
        this.repository = repository;
        this.store = store;
        this.query = query;
        this.keyword = keyword;
        this.label = label;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object value1, Object value2, Object value3) {
        switch (this.kind) {
            case 0:
                return PiCiXianKt.renderDropdownMenu(context, query, repository, keyword, label, store, cache, (z_2) value1, (m_2) value2, (Integer) value3);
            default:
                // This path casts value1 to j0_2 instead of z_2, so callers of a kind 1 instance
                // must supply that type.
                return PiCiXianKt.renderDropdownBox(context, repository, store, query,
                        keyword, label,cache, (j0_2) value1, (m_2) value2, (Integer) value3);
        }
    }
}

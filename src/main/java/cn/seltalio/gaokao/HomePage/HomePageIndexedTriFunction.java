/*
 * Holds one b0_2 value and, when invoked with three arguments, forwards that value first, followed
 * by the arguments, to one of five search or message renderers chosen by dispatchIndex.
 */
package cn.seltalio.gaokao.HomePage;

import D.c_2;

import e0.b0_2;

// Three-argument composable callback; dispatchIndex picks the target.
public final class HomePageIndexedTriFunction implements F5.f_2 {
    public final int dispatchIndex;
    public final b0_2 scope;

    public HomePageIndexedTriFunction(int index, b0_2 state) {
        this.dispatchIndex = index;
        this.scope = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casts happen inside each branch, so the expected type of the first argument depends on
        // the index. Index 3 expects a c_2 scope while the others expect an F5.e_2, and passing
        // the wrong kind throws ClassCastException only when invoked.
        switch (this.dispatchIndex) {
            case 0:
                return SuoKuoZhaoXiangQingKt.searchInnerField(this.scope, (F5.e_2) p1, (e0.m_2) p2, (Integer) p3);
            case 1:
                return WeiCiChaXunKt.searchTextField(this.scope, (F5.e_2) p1, (e0.m_2) p2, (Integer) p3);
            case 2:
                return YuanXiaoPaiHangKt.renderSearchField(this.scope, (F5.e_2) p1, (e0.m_2) p2, (Integer) p3);
            case 3:
                return ZhaoShengJiHuaKt.renderEmptyMessage(this.scope, (c_2) p1, (e0.m_2) p2, (Integer) p3);
            // Index 4, and any index not in 0 to 3, reaches this branch.
            default:
                return ZhaoShengJiHuaKt.renderSearchField(this.scope, (F5.e_2) p1, (e0.m_2) p2, (Integer) p3);
        }
    }
}

/*
 * Holds one list and, when invoked as a composable with scope, composer and flags, passes the list
 * along with those arguments to one of two TongFenQuXiang row renderers chosen by dispatchIndex.
 */
package cn.seltalio.gaokao.HomePage;

import java.util.List;

// Composable callback rendering rows for the held list; dispatchIndex picks the row kind.
public final class HomePageIndexedListTriFunction implements F5.f_2 {
    public final int dispatchIndex;
    public final List items;

    public HomePageIndexedListTriFunction(List list, int index) {
        this.dispatchIndex = index;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = this.dispatchIndex;
        B.Y sectionScope = (B.Y) p1;
        e0.m_2 composer = (e0.m_2) p2;
        // p3 is unboxed before the switch, so a null value throws NullPointerException in both
        // branches.
        int changed = ((Integer) p3).intValue();
        switch (index) {
            case 0:
                return TongFenQuXiangKt.renderSecondaryTagRow(this.items, sectionScope, composer, changed);
            // Every index except 0 renders through renderTagRow.
            default:
                return TongFenQuXiangKt.renderTagRow(this.items, sectionScope, composer, changed);
        }
    }
}

/*
 * Captures a title, a callback and an int, then, when invoked with a composer and an int, calls
 * one of four section builders in three classes with these values in the same order.
 */
package cn.seltalio.gaokao.woDe;

import e0.m_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class WodeTitledAction implements F5.e_2 {
    public final String title;
    public final int index;
    public final F5.c_2 action;
    public final int kind;

    /**
     * The first int becomes index and the second becomes kind, so swapping them at a call site
     * changes which builder runs.
     */
    public WodeTitledAction(int i, int i2, F5.c_2 oneArgFunction, String str) {
        this.kind = i2;
        this.title = str;
        this.action = oneArgFunction;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        // Both casts run before the switch, so a wrong argument type fails for every kind.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return DiYiCiDengLuKt.sanJiaSan3Entry(this.title, this.action, this.index, composer, intValue);
            case 1:
                return DiYiCiDengLuKt.sanJiaSan2Item(this.title, this.action, this.index, composer, intValue);
            case 2:
                return SpecialFilterBottomSheetKt.specialFilterSearchSection(this.title, this.action, this.index, composer, intValue);
            default:
                return DetailSectionsKt.showSearchSection(this.title, this.action, this.index, composer, intValue);
        }
    }
}

/*
 * Stores the arguments for one of three two-argument functions, using two constructors for the two
 * data shapes. The first constructor stores a String and an F5.a_2 for the chip targets (kind 0 or
 * 1). The second constructor fixes kind 2 and stores a List and an F5.c_2 for the
 * examination-commission page. value and callback are declared wide enough to hold either shape,
 * and invoke casts them back according to kind. A kind/shape mismatch therefore fails only at
 * invoke time, with ClassCastException.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import cn.seltalio.gaokao.HomePage.examinationCommission.ExaminationCommissionPageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;

import e0.m_2;

import java.util.List;

import s0.r_2;

public final class FilterSheetLambda implements F5.e_2 {
    public final int kind;
    public final Object value;
    public final boolean enabled;
    public final boolean visible;
    public final r5.e_2 callback;
    public final r_2 filter;
    public final int first;
    public final int second;

    /**
     * Meant for kind 0 or 1. If any other kind is passed here, the default branch later casts this
     * String to List and throws.
     */
    public FilterSheetLambda(String value, boolean enabled, boolean visible, F5.a_2 callback, r_2 filter, int first, int second, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.filter = filter;
        this.first = first;
        this.second = second;
    }

    /**
     * Parameters are renamed on storage: modifier becomes filter, dataProvider becomes value,
     * expanded becomes enabled, loading becomes visible, and value and rows become first and
     * second.
     */
    public FilterSheetLambda(r_2 modifier, List dataProvider, boolean expanded, boolean loading,
                              F5.c_2 callback, int value, int rows) {
        this.kind = 2;
        this.filter = modifier;
        this.value = dataProvider;
        this.enabled = expanded;
        this.visible = loading;
        this.callback = callback;
        this.first = value;
        this.second = rows;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String value = (String) this.value;
                F5.a_2 action = (F5.a_2) callback;
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return RegionChipKt.regionChipContent(value, enabled, visible, action, filter, first, second, composer, intValue);
            }
            case 1: {
                String value = (String) this.value;
                F5.a_2 action = (F5.a_2) callback;
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return AdvancedFilterBottomSheetKt.filterOptionChip(value, enabled, visible, action, filter, first, second, composer, intValue);
            }
            // The stored filter is forwarded first and the list second, unlike the chip branches,
            // which start with the String value.
            default: {
                List items = (List) this.value;
                F5.c_2 onResult = (F5.c_2) callback;
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return ExaminationCommissionPageKt.renderExaminationCommissionPage(filter, items, enabled, visible, onResult, first, second, composer, intValue);
            }
        }
    }
}

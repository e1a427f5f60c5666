/*
 * Holds the values needed to draw one chip (a label, a selected flag, an action, an r_2 value and
 * two ints) and forwards them to one of four targets chosen by kind. invoke casts the first
 * argument to m_2, unboxes the second to int and appends both after the six stored values. The
 * stored values keep their constructor order when forwarded, so each target must accept label,
 * selected, action, filter, start, end in that sequence.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import s0.r_2;

import e0.m_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SelectableChipKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;

public final class FilterChipLambda implements F5.e_2 {
    /**
     * 0, 1 and 2 each select a named target, and every other value goes to expandableLabelChip.
     */
    public final int kind;
    public final String label;
    public final boolean selected;
    public final F5.a_2 action;
    public final r_2 filter;
    public final int start;
    public final int end;

    /**
     * kind is the last parameter but is stored first. Storage order does not matter because all
     * fields are final and invoke reads them only after construction.
     */
    public FilterChipLambda(String label, boolean selected, F5.a_2 action, r_2 filter, int start, int end, int kind) {
        this.kind = kind;
        this.label = label;
        this.selected = selected;
        this.action = action;
        this.filter = filter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return ProvinceSelectDialogKt.renderProvinceChip(label, selected, action, filter, start, end, composer, intValue);
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return CareerFilterBottomSheetKt.careerChip(label, selected, action, filter, start, end, composer, intValue);
            }
            case 2: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return SelectableChipKt.selectableChipContent(label, selected, action, filter, start, end, composer, intValue);
            }
            // Reached for kind 3 as well as any unexpected value, because the switch lists no case
            // 3.
            default: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return SchoolTypeContentKt.expandableLabelChip(label, selected, action, filter, start, end, composer, intValue);
            }
        }
    }
}

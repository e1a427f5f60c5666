/*
 * Stores a cell text, modifier and changed-flag value for later drawing. kind picks the target: 0
 * calls renderTableHeaderCell and any other value calls renderTableCell, with the composer and
 * Integer taken from the two invoke arguments.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major;

import F5.e_2;

import e0.m_2;

import s0.r_2;

public final class TableCellLambda implements e_2 {
    public final int kind;
    public final String $text;
    public final r_2 $modifier;
    public final int $$changed;

    public TableCellLambda(String str, r_2 modifier, int i, int kind) {
        this.kind = kind;
        this.$text = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        m_2 composer = (m_2) p0;
        int i2 = (Integer) p1;
        switch (kind) {
            case 0:
                return HistoryScoreSectionKt.renderTableHeaderCell($text, $modifier, $$changed, composer, i2);
            // TableCell registers kind 1, so its callbacks reach this branch.
            default:
                return HistoryScoreSectionKt.renderTableCell($text, $modifier, $$changed, composer, i2);
        }
    }
}

/*
 * A Function2 holding a list, an expanded flag, two long values and a flag word. invoke passes
 * these, with the Composer and Integer it receives, to one of four table functions chosen by id.
 * Ids 0 and 1 go to LuQuFenXiSpecialSheetKt, and id 2 and every other value go to
 * SpecialItemBottomSheetKt.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import F5.Function2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialItemBottomSheetKt;

import e0.Composer;

import java.util.List;

public final class SpecialSheetLambda implements Function2 {
    public final int id;
    public final List specials;
    public final boolean expanded;
    /**
     * headerColor and rowColor are passed to every target in the same argument positions.
     */
    public final long headerColor;
    public final long rowColor;
    /**
     * A flag word that invoke forwards unchanged to each target.
     */
    public final int changed;

    public SpecialSheetLambda(List specials, boolean expanded, long headerColor, long rowColor, int changed, int id) {
        this.id = id;
        this.specials = specials;
        this.expanded = expanded;
        this.headerColor = headerColor;
        this.rowColor = rowColor;
        this.changed = changed;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0:
                return LuQuFenXiSpecialSheetKt.specialHistoryTableFirst(specials, expanded, headerColor, rowColor, changed, (Composer) obj, (Integer) obj2);
            case 1:
                return LuQuFenXiSpecialSheetKt.specialHistoryTableSecond(specials, expanded, headerColor, rowColor, changed, (Composer) obj, (Integer) obj2);
            case 2:
                return SpecialItemBottomSheetKt.drawSpecialHistoryRows(specials, expanded, headerColor, rowColor, changed, (Composer) obj, (Integer) obj2);
            // Every id other than 0, 1 and 2 draws through drawSpecialHistoryTable.
            default:
                return SpecialItemBottomSheetKt.drawSpecialHistoryTable(specials, expanded, headerColor, rowColor, changed, (Composer) obj, (Integer) obj2);
        }
    }
}

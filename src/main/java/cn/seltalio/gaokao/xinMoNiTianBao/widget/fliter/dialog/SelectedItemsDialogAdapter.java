/*
 * Adapts a two-argument restart callback into one of two dialog restart functions, chosen by kind.
 * Both get the same stored title, dismiss callback, context and index, plus the caller's composer
 * and an int unboxed from the second argument.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog;

import F5.a_2;
import F5.e_2;

import android.content.Context;

import e0.m_2;

public final class SelectedItemsDialogAdapter implements e_2 {
    public final Context context;
    public final int index;
    public final int kind;
    public final a_2 onDismiss;
    public final String title;

    public SelectedItemsDialogAdapter(String str, a_2 onDismiss, Context context, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.onDismiss = onDismiss;
        this.context = context;
        this.index = i;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 restarts the all-filter dialog; any other value restarts the selected-items
        // dialog.
        switch (this.kind) {
            case 0:
                return AllFilterSelectedDialogKt.restartAllFilterSelectedDialog(this.title, this.onDismiss, this.context, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return SelectedItemsDialogKt.restartSelectedItemsDialog(this.title, this.onDismiss, this.context, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Forwards a three-argument content callback to selectedItemsContent. The first argument is cast
 * to B.Y and the others to a composer and an int. The stored items, three callbacks and context go
 * with them unchanged on every call.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog;

import B.Y;

import F5.c_2;
import F5.f_2;

import android.content.Context;

import e0.m_2;

import java.util.List;

public final class DialogSelectionAdapter implements f_2 {
    public final Context context;
    public final List items;
    public final c_2 onFirst;
    public final c_2 onSecond;
    public final c_2 onThird;

    /**
     * items arrives as a t5.b_2 and is kept in a List field, so that type must implement List.
     */
    public DialogSelectionAdapter(t5.b_2 items, c_2 onFirst, c_2 onSecond, c_2 onThird, Context context) {
        this.items = items;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.context = context;
    }

    @Override // F5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Y scope = (Y) obj;
        return SelectedItemsDialogKt.selectedItemsContent(this.items, this.onFirst, this.onSecond, this.onThird, this.context, scope, (m_2) obj2, ((Integer) obj3).intValue());
    }
}

/*
 * A one-argument callback that holds a list and a per-item callback. When invoked with an
 * EffectScope, it hands the list, the callback and the scope to either the history list builder or
 * the favorite-schools builder.
 */
package cn.seltalio.gaokao.AI.widget;

import app.gaokao.ui.EffectScope;

import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchoolsGridKt;

import java.util.List;

public final class HistoryOrFavoritesCallback implements functions.OneArgFunction {
    public final functions.OneArgFunction callback;

    public final List items;

    public final int kind;

    public HistoryOrFavoritesCallback(functions.OneArgFunction callback, List items, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 builds history items and every other kind builds favorite school items. The
        // argument is cast to EffectScope, so any other non-null type fails here.
        switch (this.kind) {
            case 0:
                functions.OneArgFunction $callback = this.callback;
                return AIHistoryPanelKt.historyListItems(this.items, $callback, (EffectScope) obj);
            default:
                functions.OneArgFunction $callback2 = this.callback;
                return FavoriteSchoolsGridKt.favoriteSchoolItems(this.items, $callback2, (EffectScope) obj);
        }
    }
}

/*
 * Maps a one-argument list-building callback to either the favorite-school list or the
 * search-result list, chosen by kind. The argument is cast to D.z_2 and passed on with the stored
 * state, view model and selection callback.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content;

import D.z_2;

import F5.c_2;

import e0.b0_2;
import e0.d1_2;

import q0.p_2;

public final class ContentResultAdapter implements c_2 {
    public final int kind;
    public final c_2 onSelect;
    public final d1_2 state;
    public final p_2 viewModel;

    /**
     * state comes in as a b0_2 and is stored in a d1_2 field, so b0_2 must be assignable to d1_2.
     */
    public ContentResultAdapter(b0_2 state, p_2 viewModel, c_2 onSelect, int i) {
        this.kind = i;
        this.state = state;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FavoriteSchoolContentKt.favoriteSchoolListContent(this.state, this.viewModel, this.onSelect, (z_2) obj);
            default:
                return SearchResultContentKt.searchResultListContent(this.state, this.viewModel, this.onSelect, (z_2) obj);
        }
    }
}

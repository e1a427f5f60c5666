/*
 * Turns a two-argument callback into a call to one of two content restart functions, chosen by
 * kind. invoke casts its first argument to a composer and unboxes its second as an int, then
 * passes them on with the stored view model, selection callback and index.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content;

import F5.c_2;
import F5.e_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.m_2;

public final class ContentBodyAdapter implements e_2 {
    public final int index;
    public final int kind;
    public final c_2 onSelect;
    public final TianBaoMainNewViewModel viewModel;

    public ContentBodyAdapter(TianBaoMainNewViewModel viewModel, c_2 onSelect, int i, int i2) {
        this.kind = i2;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.index = i;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 selects the favorite-school content; every other value, including negatives,
        // selects the search-result content.
        switch (i) {
            case 0:
                return FavoriteSchoolContentKt.restartFavoriteSchoolContent(this.viewModel, this.onSelect, this.index, composer, intValue);
            default:
                return SearchResultContentKt.restartSearchResultContent(this.viewModel, this.onSelect, this.index, composer, intValue);
        }
    }
}

/*
 * Binds a view model and a page index into a callback that takes no arguments. invoke returns
 * makeIndexItem's result when mode is 0 and createTabAction's result for any other mode, passing
 * the same two values either way.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.a_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

public final class TianBaoMainNewIntThunk implements a_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int mode;
    public final TianBaoMainNewViewModel viewModel;
    public final int pageIndex;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return TianBaoMainNewKt.makeIndexItem(viewModel, pageIndex);
            default:
                return TianBaoMainNewKt.createTabAction(viewModel, pageIndex);
        }
    }

    /**
     * The mode is the last argument even though the field is declared first.
     */
    public TianBaoMainNewIntThunk(TianBaoMainNewViewModel viewModel, int pageIndex, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }
}

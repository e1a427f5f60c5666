/*
 * Wraps a TianBaoMainNewViewModel in a callback that takes no arguments. Its invoke picks one of
 * three static functions by mode and returns whatever that function returns.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.a_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;

public final class SheetContentLauncher implements a_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int mode;
    public final TianBaoMainNewViewModel viewModel;

    @Override
    public final Object invoke() {
        // Mode 0 builds the refresh action and mode 1 clears the advanced filter. Every other
        // value, such as 2 or -1, clears the school filter, so an unexpected mode still runs
        // something rather than failing here.
        switch (mode) {
            case 0: {
                return TianBaoMainNewKt.createRefreshAction(viewModel);
            }
            case 1:
                return AdvancedFilterBottomSheetKt.clearAdvancedFilter(viewModel);
            default:
                return SchoolFilterBottomSheetKt.clearSchoolFilter(viewModel);
        }
    }

    /**
     * The view model comes first and the mode second, the reverse of the field declarations.
     */
    public SheetContentLauncher(TianBaoMainNewViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}

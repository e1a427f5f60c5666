/*
 * Captures a view model, a keyword and three e0 values in a callback that takes no arguments. Its
 * invoke hands the same five values to makeSearchBar, makeProvinceRow or createSearchAction,
 * depending on mode, and returns the result.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.a_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.b0_2;
import e0.d1_2;

public final class TianBaoMainNewThunk implements a_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int mode;
    public final TianBaoMainNewViewModel viewModel;
    public final String keyword;
    public final d1_2 state;
    public final b0_2 primaryFlow;
    public final b0_2 secondaryFlow;

    @Override
    public final Object invoke() {
        // Mode 0 builds the search bar and mode 1 the province row. Any other value, such as 2,
        // runs createSearchAction.
        switch (mode) {
            case 0: {
                b0_2 primaryFlow = this.primaryFlow;
                b0_2 secondaryFlow = this.secondaryFlow;
                return TianBaoMainNewKt.makeSearchBar(viewModel, keyword, state, primaryFlow, secondaryFlow);
            }
            case 1: {
                b0_2 primaryFlow = this.primaryFlow;
                b0_2 secondaryFlow = this.secondaryFlow;
                return TianBaoMainNewKt.makeProvinceRow(viewModel, keyword, state, primaryFlow, secondaryFlow);
            }
            default: {
                b0_2 primaryFlow = this.primaryFlow;
                b0_2 secondaryFlow = this.secondaryFlow;
                return TianBaoMainNewKt.createSearchAction(viewModel, keyword, state, primaryFlow, secondaryFlow);
            }
        }
    }

    /**
     * Values are stored by position, not by parameter name. The third argument fills state, the
     * fourth fills primaryFlow and the fifth fills secondaryFlow. invoke forwards them in that
     * same order, so the order at the call site is what the target functions see.
     */
    public TianBaoMainNewThunk(TianBaoMainNewViewModel viewModel, String keyword, b0_2 primaryFlow, b0_2 secondaryFlow, b0_2 state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.state = primaryFlow;
        this.primaryFlow = secondaryFlow;
        this.secondaryFlow = state;
    }
}

/*
 * Packages a view model, two strings and three e0 values into a callback that takes no arguments.
 * Its invoke forwards all six values, in one fixed order, to one of eight TianBaoMainNewKt factory
 * functions chosen by mode, and returns that function's result. Every branch receives identical
 * arguments, so two instances with the same captured values differ only in which function runs.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.a_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.b0_2;
import e0.d1_2;

public final class TianBaoMainNewDispatch implements a_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int mode;
    public final TianBaoMainNewViewModel viewModel;
    public final String keyword;
    public final String subKeyword;
    public final d1_2 state;
    public final b0_2 primaryFlow;
    public final b0_2 secondaryFlow;

    @Override
    public final Object invoke() {
        int mode = this.mode;
        b0_2 primaryFlow = this.primaryFlow;
        b0_2 secondaryFlow = this.secondaryFlow;
        TianBaoMainNewViewModel viewModel = this.viewModel;
        String keyword = this.keyword;
        String subKeyword = this.subKeyword;
        d1_2 state = this.state;
        // Modes 0 to 6 each select a named function. Any other value, for example 7 or -3, falls
        // to createUpdateAction.
        switch (mode) {
            case 0:
                return TianBaoMainNewKt.createConfirmAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 1:
                return TianBaoMainNewKt.createSubmitAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 2:
                return TianBaoMainNewKt.createApplyAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 3:
                return TianBaoMainNewKt.createReloadAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 4:
                return TianBaoMainNewKt.createSchoolRow(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 5:
                return TianBaoMainNewKt.createCityRow(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            case 6:
                return TianBaoMainNewKt.createCommitAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
            default:
                return TianBaoMainNewKt.createUpdateAction(viewModel, keyword, subKeyword, state, primaryFlow, secondaryFlow);
        }
    }

    /**
     * Values are stored by position, not by parameter name. The fourth argument fills state, the
     * fifth fills primaryFlow and the sixth fills secondaryFlow. Because invoke forwards them as
     * state, primaryFlow, secondaryFlow, the order at the call site is the order the target
     * functions receive. The fourth argument lands in a d1_2 field, so b0_2 must be assignable to
     * d1_2.
     */
    public TianBaoMainNewDispatch(TianBaoMainNewViewModel viewModel, String keyword, String subKeyword, b0_2 primaryFlow, b0_2 secondaryFlow, b0_2 state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.subKeyword = subKeyword;
        this.state = primaryFlow;
        this.primaryFlow = secondaryFlow;
        this.secondaryFlow = state;
    }
}

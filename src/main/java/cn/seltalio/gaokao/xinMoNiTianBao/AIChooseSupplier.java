/*
 * Builds one of eight actions from the AI choice view model. Selectors 0 to 6 give confirm,
 * cancel, clear, refresh, close, reset and choose, and any other value gives save. Each invocation
 * calls the chosen create function again and returns its result unchanged.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.Function0;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel;

public final class AIChooseSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final AIChooseViewModel viewModel;

    public AIChooseSupplier(AIChooseViewModel aIChooseViewModel, int selector) {
        this.selector = selector;
        this.viewModel = aIChooseViewModel;
    }

    @Override
    public final Object invoke() {
        // Values above 6 already reach the save branch, so giving a new action the number 7
        // changes what selector 7 does for existing callers.
        switch (this.selector) {
            default: {
                return TianBaoMainNewKt.createAiSaveAction(this.viewModel);
            }
            case 6: {
                return TianBaoMainNewKt.createAiChooseAction(this.viewModel);
            }
            case 5: {
                return TianBaoMainNewKt.createAiResetAction(this.viewModel);
            }
            case 4: {
                return TianBaoMainNewKt.createAiCloseAction(this.viewModel);
            }
            case 3: {
                return TianBaoMainNewKt.createAiRefreshAction(this.viewModel);
            }
            case 2: {
                return TianBaoMainNewKt.createAiClearAction(this.viewModel);
            }
            case 1: {
                return TianBaoMainNewKt.createAiCancelAction(this.viewModel);
            }
            case 0: 
        }
        return TianBaoMainNewKt.createAiConfirmAction(this.viewModel);
    }
}

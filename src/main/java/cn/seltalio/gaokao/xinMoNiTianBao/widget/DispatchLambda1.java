/*
 * Adapts the one-argument interface c_2 over a CareerAnalysisViewModel, sending the argument to
 * one of two CareerAnalysisDialogKt handlers depending on kind.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.c_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.CareerAnalysisViewModel;

public final class DispatchLambda1 implements c_2 {
    public final int kind;
    public final CareerAnalysisViewModel viewModel;

    /**
     * The view model comes first and kind is the trailing argument.
     */
    public DispatchLambda1(CareerAnalysisViewModel careerAnalysisViewModel, int i) {
        this.kind = i;
        this.viewModel = careerAnalysisViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Under kind 0 the argument must be an Integer; a null fails on unboxing and any
                // other type fails the cast. The default branch instead requires a String.
                int i = (Integer) obj;
                return CareerAnalysisDialogKt.onIndexSelected(this.viewModel, i);
            default:
                return CareerAnalysisDialogKt.onCitySelected(this.viewModel, (String) obj);
        }
    }
}

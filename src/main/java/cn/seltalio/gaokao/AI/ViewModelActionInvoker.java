/*
 * Binds a view model, a context, a third object and b0_2 state to a one-argument callback, which
 * forwards everything to one of four handlers chosen by kind. Kinds 0 to 2 treat the argument as
 * an ApiResult and pass the same four stored objects to three different result handlers. Any other
 * kind reinterprets the stored slots and the argument for createDisposableEffect.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import cn.seltalio.gaokao.network.models.ApiResult;

import e0.b0_2;
import e0.d1_2;
import kotlin.jvm.functions.Function1;

public final class ViewModelActionInvoker implements Function1 {
    public final int kind;
    public final Object viewModel;
    public final Object context;
    public final Object navigator;
    public final b0_2 scope;

    /**
     * The constructor accepts plain Objects, so a mismatch between the stored objects and the kind
     * only surfaces as a ClassCastException when invoke runs, not at construction.
     */
    public ViewModelActionInvoker(final Object viewModel, final Object context, final Object navigator, final b0_2 scope, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                final AIViewModel viewModel = (AIViewModel) this.viewModel;
                final Context context = (Context) this.context;
                final d1_2 navigator = (d1_2) this.navigator;
                return AIDetailPageKt$AIDetailPage$8$1.handleResult(viewModel, context, navigator, this.scope, (ApiResult) o);
            }
            case 1 -> {
                final AIViewModel viewModel = (AIViewModel) this.viewModel;
                final Context context = (Context) this.context;
                final d1_2 navigator = (d1_2) this.navigator;
                return AIDetailPageKt.processApiResult(viewModel, context, navigator, this.scope, (ApiResult) o);
            }
            case 2 -> {
                final AIViewModel viewModel = (AIViewModel) this.viewModel;
                final Context context = (Context) this.context;
                final d1_2 navigator = (d1_2) this.navigator;
                return AIDetailPageKt.applyApiResult(viewModel, context, navigator, this.scope, (ApiResult) o);
            }
            default -> {
                // In this branch the viewModel slot carries a String and the context slot carries
                // an AIReportDetailViewModel.
                final String str = (String) this.viewModel;
                final AIReportDetailViewModel aiReportDetailViewModel = (AIReportDetailViewModel) this.context;
                final D.K_2 dialogState = (D.K_2) this.navigator;
                final b0_2 state = this.scope;
                return AIReportDetailPageKt.createDisposableEffect(str, aiReportDetailViewModel, dialogState, state, (e0.J_2) o);
            }
        }
    }
}

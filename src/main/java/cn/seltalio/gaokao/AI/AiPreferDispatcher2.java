/*
 * Binds an AiPreferViewModel and a b0_2 state to one of four AIPreferKt handlers and passes each
 * invoke argument as the handler's third parameter.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.network.models.MatchIndexBatchItem;

import e0.b0_2;

import java.util.List;

public final class AiPreferDispatcher2 implements F5.c_2 {
    public final int kind;
    public final AiPreferViewModel viewModel;
    public final b0_2 state;

    /**
     * kind comes last here, though it is the first field: pass the view model, then the state,
     * then the kind.
     */
    public AiPreferDispatcher2(AiPreferViewModel aiPreferViewModel, b0_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = aiPreferViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 needs a MatchIndexBatchItem and kinds 1–3 a List; the raw List cast checks no
        // element type, and any other kind falls to onListApplied.
        switch (this.kind) {
            case 0:
                return AIPreferKt.onBatchItemSelected(this.viewModel, this.state, (MatchIndexBatchItem) value);
            case 1:
                return AIPreferKt.onListSelected(this.viewModel, this.state, (List) value);
            case 2:
                return AIPreferKt.onListConfirmed(this.viewModel, this.state, (List) value);
            default:
                return AIPreferKt.onListApplied(this.viewModel, this.state, (List) value);
        }
    }
}

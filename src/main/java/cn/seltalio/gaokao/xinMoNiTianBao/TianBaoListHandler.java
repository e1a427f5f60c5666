/*
 * Passes a filter selection to the main form view model, with a label and four captured states,
 * through a single-value or a multi-value handler. Selector 0 treats the argument as one String
 * and calls onFilterOptionSelected. Any other selector treats it as a List and calls
 * onFilterOptionsSelected, and the other six arguments are identical in both calls.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.MutableState;
import e0.State;

import java.util.List;

import F5.Function1;

public final class TianBaoListHandler implements Function1 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final TianBaoMainNewViewModel viewModel;
    public final String label;
    public final MutableState stateA;
    public final State flowState;
    public final MutableState stateB;
    public final MutableState stateC;

    /**
     * Label, stateA, flowState, stateB and stateC arrive here in the same order both handlers
     * receive them, so reordering parameters here must be mirrored in both calls.
     */
    public TianBaoListHandler(TianBaoMainNewViewModel tianBaoMainNewViewModel, String label, MutableState stateA, State flowState, MutableState stateB, MutableState stateC, int selector) {
        this.selector = selector;
        this.viewModel = tianBaoMainNewViewModel;
        this.label = label;
        this.stateA = stateA;
        this.flowState = flowState;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                String string = this.label;
                MutableState mutableState = this.stateA;
                State state = this.flowState;
                MutableState secondState = this.stateB;
                MutableState thirdState = this.stateC;
                // The List is raw, so this cast does not check its element types.
                List list = (List)object;
                return TianBaoMainNewKt.onFilterOptionsSelected(tianBaoMainNewViewModel, string, mutableState, state, secondState, thirdState, list);
            }
            case 0: 
        }
        TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
        String string = this.label;
        MutableState mutableState = this.stateA;
        State state = this.flowState;
        MutableState secondState = this.stateB;
        MutableState thirdState = this.stateC;
        String value = (String)object;
        return TianBaoMainNewKt.onFilterOptionSelected(tianBaoMainNewViewModel, string, mutableState, state, secondState, thirdState, value);
    }
}

/*
 * Produces one of six bottom-area builders or actions, chosen by the selector, from the main form
 * view model, the bottom action view model and a shared state. Every branch passes the same three
 * captured values in the same order, so the selector alone decides which TianBaoMainNewKt function
 * runs.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.Function0;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.MutableState;

public final class TianBaoViewModelSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final TianBaoMainNewViewModel viewModel;
    public final BottomActionViewModel bottomActionViewModel;
    public final MutableState state;

    /**
     * The selector is the last constructor argument, after the three captured values.
     */
    public TianBaoViewModelSupplier(TianBaoMainNewViewModel tianBaoMainNewViewModel, BottomActionViewModel bottomActionViewModel, MutableState mutableState, int selector) {
        this.selector = selector;
        this.viewModel = tianBaoMainNewViewModel;
        this.bottomActionViewModel = bottomActionViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls makeActionButton after leaving its empty case, 1 makeBottomActionRow,
        // and 2 makeBottomBar. Selector 3 calls createDeleteAction, 4 createSaveAction, and any
        // other value, such as 5 or -1, createBottomAction.
        switch (this.selector) {
            default: {
                // Each branch copies the fields into locals before the call; these are references,
                // so each call still receives the objects captured at construction.
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
                MutableState mutableState = this.state;
                return TianBaoMainNewKt.createBottomAction(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
            }
            case 4: {
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
                MutableState mutableState = this.state;
                return TianBaoMainNewKt.createSaveAction(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
            }
            case 3: {
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
                MutableState mutableState = this.state;
                return TianBaoMainNewKt.createDeleteAction(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
            }
            case 2: {
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
                MutableState mutableState = this.state;
                return TianBaoMainNewKt.makeBottomBar(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
            }
            case 1: {
                TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
                BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
                MutableState mutableState = this.state;
                return TianBaoMainNewKt.makeBottomActionRow(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
            }
            case 0: 
        }
        TianBaoMainNewViewModel tianBaoMainNewViewModel = this.viewModel;
        BottomActionViewModel bottomActionViewModel = this.bottomActionViewModel;
        MutableState mutableState = this.state;
        return TianBaoMainNewKt.makeActionButton(tianBaoMainNewViewModel, bottomActionViewModel, mutableState);
    }
}

/*
 * Pairs a lifecycle owner and the view model with an argument of the e0 J_2 type and forwards all
 * three. Selector 0 goes to handleSheetState and any other selector to triggerTokenRefresh.
 */
package cn.seltalio.gaokao.woDe;

import androidx.lifecycle.LifecycleOwner;

import e0.J_2;

import F5.Function1;

public final class WodeOwnerViewModelHandler implements Function1 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final LifecycleOwner lifecycleOwner;
    public final WodeViewModel viewModel;

    public WodeOwnerViewModelHandler(LifecycleOwner lifecycleOwner, WodeViewModel wodeViewModel, int selector) {
        this.selector = selector;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = wodeViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                WodeViewModel wodeViewModel = this.viewModel;
                // This J_2 is imported from e0, not the b2 type of the same simple name used in
                // WodeObjectRouter, so the argument must be the e0 type or the cast throws.
                J_2 scope = (J_2)object;
                return Wode_mainKt.triggerTokenRefresh(this.lifecycleOwner, wodeViewModel, scope);
            }
            case 0: 
        }
        WodeViewModel wodeViewModel = this.viewModel;
        J_2 scope = (J_2)object;
        return SettingKt.handleSheetState(this.lifecycleOwner, wodeViewModel, scope);
    }
}

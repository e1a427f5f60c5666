/*
 * Receives androidx lifecycle events and hands each one, with its owner, to a handler in the view
 * model's screen code. Selector 0 routes to the SettingKt handler and any other value to the
 * Wode_mainKt handler.
 */
package cn.seltalio.gaokao.woDe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WodeLifecycleObserver implements LifecycleEventObserver {
    // Picks which callback onStateChanged() forwards to.
    public final int selector;
    public final WodeViewModel viewModel;

    public WodeLifecycleObserver(WodeViewModel wodeViewModel, int selector) {
        this.selector = selector;
        this.viewModel = wodeViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Case 0 has no body and drops out of the switch to the SettingKt call after it.
        switch (this.selector) {
            default: {
                Wode_mainKt.onLifecycleEvent(this.viewModel, lifecycleOwner, event);
                return;
            }
            case 0: 
        }
        SettingKt.onLifecycleEvent(this.viewModel, lifecycleOwner, event);
    }
}

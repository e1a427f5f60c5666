/*
 * Wraps one of four back or navigation callbacks as a no-argument function. An integer fixed at
 * construction picks the callback, and invoke calls it with the stored navigation actions and
 * context.
 */
package cn.seltalio.gaokao.woDe;

import android.content.Context;

import cn.seltalio.gaokao.AppNavigationActions;

import F5.Function0;

public final class ActionContextSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final AppNavigationActions navigationActions;
    public final Context context;

    public ActionContextSupplier(AppNavigationActions appNavigationActions, Context context, int selector) {
        this.selector = selector;
        this.navigationActions = appNavigationActions;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch through its empty case and reaches the login call below.
        // Selectors 1 and 2 pick the two setting calls, and any other value, such as 3 or -1,
        // falls to default.
        switch (this.selector) {
            default: {
                return YanZhengMaKt.backToLastPageAction(this.navigationActions, this.context);
            }
            case 2: {
                return SettingKt.navigateFromSetting(this.navigationActions, this.context);
            }
            case 1: {
                return SettingKt.goBack(this.navigationActions, this.context);
            }
            case 0: 
        }
        return LoginKt.backToLastPageAction(this.navigationActions, this.context);
    }
}

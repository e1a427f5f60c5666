/*
 * Kotlin Function1 that pairs one captured object with the invoke argument and forwards both to a
 * helper chosen by selector. Selectors 0 to 3 treat them as r_2 and J_2 and call a popUpTo helper;
 * any other value treats them as Context and String for handleLoginResult.
 */
package cn.seltalio.gaokao;

import android.content.Context;
import b2.J_2;
import b2.r_2;
import kotlin.jvm.functions.Function1;

public final class NavActionBinder implements Function1 {
    /**
     * The runtime type of this object must match the selector: r_2 for 0 to 3 and Context
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object $instance;
    public final int selector;

    public NavActionBinder(int selector, Object instance) {
        this.selector = selector;
        this.$instance = instance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return MainActivityKt$MainBottomNav$1$1$1$1.applyPopUpTo((r_2) this.$instance, (J_2) p1);
            case 1:
                return MainActivityKt$MainBottomNav$1$1$1$1$1$1.applyPopUpTo((r_2) this.$instance, (J_2) p1);
            case 2:
                return AppNavigationActions.applyPopUpTo((r_2) this.$instance, (J_2) p1);
            case 3:
                return MainActivityKt.applyCapturedPopUpTo((r_2) this.$instance, (J_2) p1);
            default:
                return MainActivityKt$rememberQuickLoginHandler$1$1.handleLoginResult((Context) this.$instance, (String) p1);
        }
    }
}

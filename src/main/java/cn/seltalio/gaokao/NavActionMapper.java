/*
 * Stateless Kotlin Function1 whose selector picks one of nineteen helpers, each given the single
 * invoke argument after a cast. The argument type therefore depends on selector: W_2 for 0 to 2
 * and 15 to 17, Boolean for 3 and 4, J_2 for 5 and the default, and h_2 for 6 to 14.
 */
package cn.seltalio.gaokao;

import b2.J_2;
import b2.W_2;
import b2.h_2;
import kotlin.jvm.functions.Function1;

public final class NavActionMapper implements Function1 {
    /**
     * Fixed at construction and the only state, so two instances with equal selectors behave the
     * same.
     */
    public final int selector;

    public NavActionMapper(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return MainActivityKt$MainBottomNav$1$1$1$1.applyNavOptions((W_2) p1);
            case 1:
                return MainActivityKt$MainBottomNav$1$1$1$1$1$1.applyNavOptions((W_2) p1);
            case 2:
                return AppNavigationActions.applyNavOptions((W_2) p1);
            case 3:
                return MainActivityKt.onToggleChanged0((Boolean) p1);
            case 4:
                return MainActivityKt.onToggleChanged1((Boolean) p1);
            case 5:
                return MainActivityKt.applyPopUpTo((J_2) p1);
            // Selectors 6 to 14 map to transition(selector minus 6); for example, 9 calls
            // transition3.
            case 6:
                return MainActivityKt.transition0((h_2) p1);
            case 7:
                return MainActivityKt.transition1((h_2) p1);
            case 8:
                return MainActivityKt.transition2((h_2) p1);
            case 9:
                return MainActivityKt.transition3((h_2) p1);
            case 10:
                return MainActivityKt.transition4((h_2) p1);
            case 11:
                return MainActivityKt.transition5((h_2) p1);
            case 12:
                return MainActivityKt.transition6((h_2) p1);
            case 13:
                return MainActivityKt.transition7((h_2) p1);
            case 14:
                return MainActivityKt.transition8((h_2) p1);
            case 15:
                return MainActivityKt.applyNavOptions0((W_2) p1);
            case 16:
                return MainActivityKt.applyNavOptions1((W_2) p1);
            case 17:
                return NavigationExtensionsKt.applyNavOptions((W_2) p1);
            // Reached for 18 and for any other unlisted value, so the argument must then be a J_2.
            default:
                return NavigationExtensionsKt.applyPopUpTo((J_2) p1);
        }
    }
}

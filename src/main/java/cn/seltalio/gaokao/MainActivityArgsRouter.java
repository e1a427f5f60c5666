/*
 * Kotlin Function4 that routes to one of twelve destinationContent functions in MainActivityKt,
 * chosen by the selector fixed at construction. Every branch receives the same stored F_2 plus the
 * four invoke arguments after casting them to s.i_2, b2.l_2, e0.m_2 and an unboxed Integer.
 */
package cn.seltalio.gaokao;

import b2.F_2;
import b2.l_2;
import e0.m_2;
import kotlin.jvm.functions.Function4;
import s.i_2;

public final class MainActivityArgsRouter implements Function4 {
    /**
     * Values 0 to 10 map to the destinationContent function with the same number; anything else
     * reaches destinationContent11.
     */
    public final int selector;
    public final F_2 target;

    public MainActivityArgsRouter(F_2 navController, int selector) {
        this.selector = selector;
        this.target = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int selector = this.selector;
        i_2 screenState = (i_2) p1;
        l_2 navEntry = (l_2) p2;
        m_2 composer = (m_2) p3;
        // The casts and unboxing run before the switch, so a wrongly typed argument or a null
        // fourth argument throws whatever the selector is.
        int intValue = ((Integer) p4).intValue();
        switch (selector) {
            case 0:
                return MainActivityKt.destinationContent0(this.target, screenState, navEntry, composer, intValue);
            case 1:
                return MainActivityKt.destinationContent1(this.target, screenState, navEntry, composer, intValue);
            case 2:
                return MainActivityKt.destinationContent2(this.target, screenState, navEntry, composer, intValue);
            case 3:
                return MainActivityKt.destinationContent3(this.target, screenState, navEntry, composer, intValue);
            case 4:
                return MainActivityKt.destinationContent4(this.target, screenState, navEntry, composer, intValue);
            case 5:
                return MainActivityKt.destinationContent5(this.target, screenState, navEntry, composer, intValue);
            case 6:
                return MainActivityKt.destinationContent6(this.target, screenState, navEntry, composer, intValue);
            case 7:
                return MainActivityKt.destinationContent7(this.target, screenState, navEntry, composer, intValue);
            case 8:
                return MainActivityKt.destinationContent8(this.target, screenState, navEntry, composer, intValue);
            case 9:
                return MainActivityKt.destinationContent9(this.target, screenState, navEntry, composer, intValue);
            case 10:
                return MainActivityKt.destinationContent10(this.target, screenState, navEntry, composer, intValue);
            // The default covers 11 and every out-of-range value: a selector of 12 or -1 also
            // calls destinationContent11, so a bad selector renders the last destination instead
            // of failing.
            default:
                return MainActivityKt.destinationContent11(this.target, screenState, navEntry, composer, intValue);
        }
    }
}

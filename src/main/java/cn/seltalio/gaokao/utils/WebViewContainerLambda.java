/*
 * Stores the arguments of one of three composable calls in shared fields typed Object and
 * Function, so one class can replay any of them with a Composer supplied later. The first
 * constructor takes the variant from its caller and holds two strings plus two function values.
 * The second constructor always sets variant 2 and holds the layout values. invoke casts the
 * fields back to the types of the chosen variant and forwards them.
 */
package cn.seltalio.gaokao.utils;

import B.f_2;
import B.h_2;

import F5.a_2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import e0.s_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.d_2;

import s0.i_2;

// Restart lambda shared by the WebViewContainerKt composables (variants 0 and 1) and a layout composable (variant 2).
public final class WebViewContainerLambda implements Function2 {
    public final int variant;
    /**
     * firstArg, secondArg, thirdArg and functionArg change meaning by variant. Only invoke's casts
     * say which type each one holds, so a value stored under the wrong variant fails there with a
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Modifier modifier;
    public final Object thirdArg;
    public final Function functionArg;
    public final int firstInt;
    public final int secondInt;
    public final int changed;
    public final int defaults;

    /**
     * variant must be 0 or 1 here. Any other value reaches invoke's default branch, whose casts
     * expect the second constructor's types and would fail on these strings.
     */
    public WebViewContainerLambda(String str, String str2, Modifier modifier, a_2 action, F5.c_2 callback, int firstInt, int secondInt, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstArg = str;
        this.secondArg = str2;
        this.modifier = modifier;
        this.thirdArg = action;
        this.functionArg = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.changed = changed;
        this.defaults = defaults;
    }

    public WebViewContainerLambda(Modifier modifier, f_2 firstValue, h_2 secondValue, i_2 thirdValue, int firstInt, int secondInt, d_2 content, int changed, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.firstArg = firstValue;
        this.secondArg = secondValue;
        this.thirdArg = thirdValue;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.functionArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                a_2 action = (a_2) this.thirdArg;
                F5.c_2 callback = (F5.c_2) this.functionArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Variants 0 and 1 pass changed and defaults before the Composer, and return
                // whatever the target method returns.
                return WebViewContainerKt.composeContainer(str, str2, this.modifier, action, callback, this.firstInt, this.secondInt, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                String str3 = (String) this.firstArg;
                String str4 = (String) this.secondArg;
                a_2 action2 = (a_2) this.thirdArg;
                F5.c_2 callback2 = (F5.c_2) this.functionArg;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return WebViewContainerKt.composeWebView(str3, str4, this.modifier, action2, callback2, this.firstInt, this.secondInt, this.changed, this.defaults, composer2, intValue2);
            }
            default: {
                f_2 firstValue = (f_2) this.firstArg;
                h_2 secondValue = (h_2) this.secondArg;
                i_2 thirdValue = (i_2) this.thirdArg;
                d_2 content = (d_2) this.functionArg;
                Composer composer3 = (Composer) obj;
                // Only this branch alters the flags: the low bit is forced on before s_2.M, so a
                // stored changed of 6 goes in as 7. The second invoke argument is never read here,
                // and the Composer comes before the flags in the call below.
                int updatedChanged = s_2.M(this.changed | 1);
                B.c_2.c(this.modifier, firstValue, secondValue, thirdValue, this.firstInt, this.secondInt, content, composer3, updatedChanged, this.defaults);
                // The result of B.c_2.c is not used, and Unit.INSTANCE is returned in its place.
                return Unit.INSTANCE;
            }
        }
    }
}

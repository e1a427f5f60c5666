/*
 * Captures the arguments of a WeChatUtils composable so the call can be repeated later with a
 * fresh Composer. invoke casts its first argument to Composer and unboxes the second as an int. It
 * then forwards every captured value unchanged, to composeContent when variant is 0 or to
 * composeLayout for any other value.
 */
package cn.seltalio.gaokao.utils;

import F5.a_2;
import F5.c_2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Restart lambda that dispatches to one of the WeChatUtils composables by variant.
public final class WeChatUtilsLambda implements Function2 {
    public final int variant;
    public final WeChatUtils utils;
    public final Modifier modifier;
    public final c_2 callback;
    public final a_2 action;
    public final int changed;
    public final int defaults;

    public WeChatUtilsLambda(WeChatUtils weChatUtils, Modifier modifier, c_2 callback, a_2 action, int changed, int defaults, int variant) {
        this.variant = variant;
        this.utils = weChatUtils;
        this.modifier = modifier;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing throws a NullPointerException if the second argument is null, and a
                // ClassCastException if it is not an Integer.
                int intValue = (Integer) obj2;
                return WeChatUtils.composeContent(this.utils, this.modifier, this.callback, this.action, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return WeChatUtils.composeLayout(this.utils, this.modifier, this.callback, this.action, this.changed, this.defaults, composer2, intValue2);
            }
        }
    }
}

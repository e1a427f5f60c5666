/*
 * Adapts the no-argument interface F5.a_2 so one class can carry two different callbacks, choosing
 * between them with the kind tag. It captures a flag, a one-argument callback and a string, and
 * hands all three to the selected target.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.c_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;

/**
 * kind selects the target: 0 calls AIChooseKt.invokeIfEnabled, and any other value calls
 * AdvancedFilterBottomSheetKt.filterOptionToggled.
 */
public final class DispatchLambda0 implements F5.a_2 {
    public final int kind;
    public final boolean flag;
    public final c_2 callback;
    public final String text;

    /**
     * kind is the last constructor argument, so callers pass (flag, callback, text, kind).
     */
    public DispatchLambda0(boolean z, c_2 onArgFunction, String str, int i) {
        this.kind = i;
        this.flag = z;
        this.callback = onArgFunction;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c_2 onTextChanged = this.callback;
                String it = this.text;
                return AIChooseKt.invokeIfEnabled(this.flag, onTextChanged, it);
            default:
                c_2 callback = this.callback;
                String option = this.text;
                return AdvancedFilterBottomSheetKt.filterOptionToggled(this.flag, callback, option);
        }
    }
}

/*
 * Adapts the two-argument interface e_2 to hold a no-argument function, a two-argument function
 * and an int. On each call it passes them, with the composer and int it receives, to either the
 * custom bottom sheet or the common dialog recomposition entry point.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;

public final class DispatchLambda2Dialog implements e_2 {
    public final int kind;
    public final F5.a_2 contentFn;
    public final e_2 bodyFn;
    public final int index;

    /**
     * The argument order differs from the field order: kind is the fourth argument (i2), and index
     * is the third.
     */
    public DispatchLambda2Dialog(F5.a_2 noArgFunction, e_2 function2, int i, int i2) {
        this.kind = i2;
        this.contentFn = noArgFunction;
        this.bodyFn = function2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                int iIntValue = (Integer) obj2;
                // Kind 0 routes to CustomBottomSheetKt; any other kind routes to
                // CommonDialogsKt.recomposeDialog with the same argument list.
                return CustomBottomSheetKt.recomposeCustomBottomSheet(this.contentFn, this.bodyFn, this.index, composer, iIntValue);
            default:
                e0.m_2 it = (e0.m_2) obj;
                int iIntValue2 = (Integer) obj2;
                return CommonDialogsKt.recomposeDialog(this.contentFn, this.bodyFn, this.index, it, iIntValue2);
        }
    }
}

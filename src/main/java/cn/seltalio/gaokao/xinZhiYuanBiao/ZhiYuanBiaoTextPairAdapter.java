/*
 * Adapts a two-argument result callback, taking a flag and a string, into one of two group result
 * callbacks chosen by kind. The stored context and both states go with the caller's values on
 * every call.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.e_2;

import android.content.Context;

import e0.b0_2;

public final class ZhiYuanBiaoTextPairAdapter implements e_2 {
    public final Context context;
    public final int kind;
    public final b0_2 stateA;
    public final b0_2 stateB;

    public ZhiYuanBiaoTextPairAdapter(Context context, b0_2 stateA, b0_2 stateB, int i) {
        this.kind = i;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The arguments are cast before kind is checked, so a non-Boolean first argument, a null
        // Boolean or a non-String second argument throws no matter which branch would run.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        switch (i) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupResultCallbackFirst(this.context, this.stateA, this.stateB, booleanValue, str);
            default:
                return ZhiYuanBiaoDetailGroupKt.groupResultCallbackSecond(this.context, this.stateA, this.stateB, booleanValue, str);
        }
    }
}

/*
 * Holds one argument and a kind code so that a no-argument invoke call can later run one of three
 * handlers; kind picks the handler and decides how arg is cast.
 */
package cn.seltalio.gaokao.vip;

import android.content.Context;

public final class VipOpinionDispatch implements F5.a_2 {
    public final Object arg;
    public final int kind;

    public VipOpinionDispatch(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Vip_OpinionKt.onOpinionTextClick((String) this.arg);
            case 1:
                return Vip_OpinionKt.onOpinionTextConfirm((String) this.arg);
            default:
                // Any kind other than 0 or 1 reaches this branch, so arg must then be a Context or
                // the cast throws ClassCastException.
                return Vip_pageKt.openCustomerService((Context) this.arg);
        }
    }
}

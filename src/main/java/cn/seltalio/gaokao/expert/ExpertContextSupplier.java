/*
 * Runs one of three no-argument actions on a captured object: index 0 selects WeChat pay, index 1
 * Alipay, and any other index calls openWxKefu.
 */
package cn.seltalio.gaokao.expert;

import android.content.Context;

import e0.a0_2;

public final class ExpertContextSupplier implements F5.Function0 {
    public final int index;
    /**
     * Typed as Object because its real type depends on index: an a0_2 for 0 and 1, a Context
     * otherwise.
     */
    public final Object context;

    public ExpertContextSupplier(int index, Object context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ExpertProductDetailPageKt.selectWeChatPay((a0_2) context);
            case 1:
                return ExpertProductDetailPageKt.selectAlipay((a0_2) context);
            default:
                return ExpertPageKt.openWxKefu((Context) context);
        }
    }
}

/*
 * Single-argument dispatcher in which kind decides both how the stored arg is cast and what type
 * the invoke argument must be, routing to HTML loading, a step value update or an Alipay result
 * handler.
 */
package cn.seltalio.gaokao.vip;

import android.webkit.WebView;

import e0.b0_2;

public final class VipWebAlipayDispatch implements F5.c_2 {
    public final int kind;
    public final Object arg;

    public VipWebAlipayDispatch(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FuWuXieYiKt.loadHtmlContent((b0_2) this.arg, (WebView) obj);
            case 1:
                // Here the invoke argument comes first and the held value second, the reverse of
                // case 0.
                return QuanYiJieShaoKt.updateStepValueSwapped((Integer) obj, (b0_2) this.arg);
            default:
                return VipViewModel$startAlipayPay$1.handleAlipayResult((VipViewModel) this.arg, (AlipayManager.AlipayResult) obj);
        }
    }
}

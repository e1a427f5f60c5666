/*
 * Forwards one argument to one of four handlers chosen by index, together with a captured target
 * whose type depends on that index. Indexes 0 to 2 pass a MutableState and the new text to the
 * phone, province or name change handler. Any other index treats the target as an ExpertViewModel
 * and the input as an Alipay result.
 */
package cn.seltalio.gaokao.expert;

import cn.seltalio.gaokao.vip.AlipayManager;

import e0.MutableState;

public final class ExpertStringCallback implements F5.Function1 {
    public final int index;
    public final Object target;

    public ExpertStringCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (index) {
            case 0:
                return ExpertProductDetailPageKt.onPhoneChange((MutableState) target, (String) input);
            case 1:
                return ExpertProductDetailPageKt.onProvinceChange((MutableState) target, (String) input);
            case 2:
                return ExpertProductDetailPageKt.onNameChange((MutableState) target, (String) input);
            default:
                return ExpertViewModel$startAlipayPay$1.handleAlipayResult((ExpertViewModel) target, (AlipayManager.AlipayResult) input);
        }
    }
}

/*
 * Adapts the three-argument interface F5.f_2 around a single captured string. The kind tag picks
 * one of four composable bodies: two receive an e_2 inner text field and two receive a D.c_2
 * receiver. In every case the second argument is cast to e0.m_2 and the third is unboxed as an
 * Integer.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import D.c_2;

import F5.e_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ProvinceContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class DispatchLambda3 implements F5.f_2 {
    public final int kind;
    public final String text;

    /**
     * The string comes first and kind is last. Kinds 0, 1 and 2 are matched explicitly, and every
     * other value, including negatives, falls to the default.
     */
    public DispatchLambda3(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and default expect an e_2 as the first argument, while kinds 1 and 2
                // expect a D.c_2. Passing the wrong shape for a kind throws ClassCastException.
                e_2 innerTextField = (e_2) obj;
                e0.m_2 $composer = (e0.m_2) obj2;
                int intValue = (Integer) obj3;
                return AIChooseKt.innerTextFieldPlaceholder(this.text, innerTextField, $composer, intValue);
            case 1:
                c_2 $this$item = (c_2) obj;
                e0.m_2 $composer2 = (e0.m_2) obj2;
                int intValue2 = (Integer) obj3;
                return CareerFilterBottomSheetKt.rightSideHeaderItem(this.text, $this$item, $composer2, intValue2);
            case 2:
                c_2 $this$item2 = (c_2) obj;
                e0.m_2 $composer3 = (e0.m_2) obj2;
                int intValue3 = (Integer) obj3;
                return ProvinceContentKt.provinceHeaderItem(this.text, $this$item2, $composer3, intValue3);
            // The default branch mirrors case 0, but it targets
            // DetailSectionsKt.showSearchInputField instead of the AIChoose placeholder.
            default:
                e_2 innerTextField2 = (e_2) obj;
                e0.m_2 $composer4 = (e0.m_2) obj2;
                int intValue4 = (Integer) obj3;
                return DetailSectionsKt.showSearchInputField(this.text, innerTextField2, $composer4, intValue4);
        }
    }
}

/*
 * Binds an r_2 and a selector into a three-argument callable. Selectors 0 to 2 unbox the first
 * argument as a Boolean and call stateContent in XinPingGuXiangQingKt, LuQuFenXiPageKt or
 * MajorDetailPageKt. Any other selector casts that argument to c_2 and calls
 * TianBaoMainNewKt.lazyItemContent instead.
 */
package cn.seltalio.gaokao.ZhiYuanPingGu;

import D.c_2;

import F5.f_2;

import b2.r_2;

import cn.seltalio.gaokao.luQuFenXi.LuQuFenXiPageKt;
import cn.seltalio.gaokao.luQuFenXi.MajorDetailPageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;

import e0.m_2;

public final class XinPingGuDispatcher implements f_2 {
    public final int selector;
    public final r_2 repo;

    public XinPingGuDispatcher(r_2 navController2, int i2) {
        this.selector = i2;
        this.repo = navController2;
    }

    @Override // F5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = this.selector;
        r_2 navController2 = this.repo;
        // The first argument's expected type depends on the selector. With selector 3, a Boolean
        // fails the c_2 cast. With selectors 0 to 2, a null fails unboxing.
        switch (iIntValue) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return XinPingGuXiangQingKt.stateContent(navController2, zBooleanValue, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                return LuQuFenXiPageKt.stateContent(navController2, zBooleanValue3, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                boolean zBooleanValue5 = ((Boolean) obj).booleanValue();
                return MajorDetailPageKt.stateContent(navController2, zBooleanValue5, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                // Selector 3 and above land here, the only branch that does not unbox a Boolean
                // and that takes three call arguments instead of four forwarded values.
                return TianBaoMainNewKt.lazyItemContent(navController2, (c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}

/*
 * Field-less adapter whose four-argument invoke() casts its arguments to D.c_2, Integer, e0.m_2
 * and Integer and passes them straight to stickyTableHeader.
 */
package cn.seltalio.gaokao.HomePage;

import D.c_2;

public final class YuanXiaoPaiHangComposableFunction implements F5.g_2 {
    @Override // F5.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return ComposableSingletons$YuanXiaoPaiHangKt.stickyTableHeader(
                (c_2) obj,
                (Integer) obj2,
                (e0.m_2) obj3,
                (Integer) obj4);
    }
}

/*
 * Holds only a kind code; invoke receives all three inputs, casts the first according to kind,
 * then calls one of four render helpers.
 */
package cn.seltalio.gaokao.woDe;

import e0.m_2;

public final class WodeComposeDispatch implements F5.f_2 {
    public final int kind;

    public WodeComposeDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 3 expect an F5.e_2 as the first argument and cases 1 and 2 expect a
                // D.c_2; a mismatch throws ClassCastException.
                return ComposableSingletons$DiYiCiDengLuKt.renderInnerTextField((F5.e_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$DingDanKt.renderProgressItem((D.c_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$DingDanKt.renderLoadedNoticeItem((D.c_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return ComposableSingletons$XiuGaiChengJiKt.renderScoreInnerTextField((F5.e_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}

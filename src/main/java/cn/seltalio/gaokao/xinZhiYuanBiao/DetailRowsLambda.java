/*
 * A three-argument invoke that renders detail rows for one index. It passes the captured result,
 * a_2 value and flag, then the first argument cast to D.c_2, the second cast to m_2 and the
 * unboxed int index. Kind 0 sends these to renderDetailRows in the group detail code; any other
 * kind sends them to the major detail code.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import D.c_2;

import F5.a_2;
import F5.f_2;

import e0.m_2;

import cn.seltalio.gaokao.network.models.AspirationDetail2026Result;

public final class DetailRowsLambda implements f_2 {
    public final AspirationDetail2026Result result;
    public final a_2 source;
    public final boolean flag;
    public final int kind;

    public DetailRowsLambda(AspirationDetail2026Result result, a_2 source, boolean flag, int kind) {
        this.kind = kind;
        this.result = result;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                c_2 scope = (c_2) p1;
                m_2 composer = (m_2) p2;
                // A null third argument throws NullPointerException while unboxing.
                int index = (Integer) p3;
                return ZhiYuanBiaoDetailGroupKt.renderDetailRows(this.result, this.source, this.flag, scope, composer, index);
            default:
                c_2 scope2 = (c_2) p1;
                m_2 composer2 = (m_2) p2;
                int index2 = (Integer) p3;
                return ZhiYuanBiaoDetailMajorKt.renderDetailRows(this.result, this.source, this.flag, scope2, composer2, index2);
        }
    }
}

/*
 * Captures a detail result, a flag, an optional limit and four a_2 values, and renders one
 * statistics item on each three-argument invoke. Kind 0 calls the group detail renderer; any other
 * kind calls the major one. The captured values lead, in constructor order, followed by the first
 * argument cast to D.c_2, the second cast to m_2 and the third unboxed to an int.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import D.c_2;

import F5.a_2;
import F5.f_2;

import e0.m_2;

import cn.seltalio.gaokao.network.models.AspirationDetail2026Result;

public final class DetailFourSuppliers implements f_2 {
    public final AspirationDetail2026Result result;
    public final boolean flag;
    /**
     * A boxed Integer, so null is allowed and reaches the renderer unchanged.
     */
    public final Integer limit;
    public final a_2 first;
    public final a_2 second;
    public final a_2 third;
    public final a_2 fourth;
    public final int kind;

    public DetailFourSuppliers(AspirationDetail2026Result result, boolean flag, Integer limit, a_2 first, a_2 second, a_2 third, a_2 fourth, int kind) {
        this.kind = kind;
        this.result = result;
        this.flag = flag;
        this.limit = limit;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                c_2 scope = (c_2) p1;
                m_2 composer = (m_2) p2;
                // A null or non-Integer third argument fails here, before the renderer runs.
                int index = (Integer) p3;
                return ZhiYuanBiaoDetailGroupKt.renderStatisticsItem(this.result, this.flag, this.limit, this.first, this.second, this.third, this.fourth, scope, composer, index);
            default:
                c_2 scope2 = (c_2) p1;
                m_2 composer2 = (m_2) p2;
                int index2 = (Integer) p3;
                return ZhiYuanBiaoDetailMajorKt.renderStatisticsItem(this.result, this.flag, this.limit, this.first, this.second, this.third, this.fourth, scope2, composer2, index2);
        }
    }
}

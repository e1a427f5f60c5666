/*
 * Turns a two-argument restart callback into a restart of either the group layout or the
 * major-detail layout. Each call passes the two stored callbacks, expanded flag, padding and
 * spacing, plus the caller's composer and unboxed int. The stored values stay fixed for the
 * adapter's lifetime.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;
import F5.e_2;

import e0.m_2;

public final class ZhiYuanBiaoLayoutAdapter implements e_2 {
    public final boolean expanded;
    public final a_2 first;
    public final int kind;
    public final int padding;
    public final a_2 second;
    public final int spacing;

    /**
     * The int parameters map in order: i to padding, i2 to spacing, and i3, the last one, to kind.
     */
    public ZhiYuanBiaoLayoutAdapter(a_2 first, a_2 second, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.first = first;
        this.second = second;
        this.expanded = z;
        this.padding = i;
        this.spacing = i2;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.restartGroupLayout(this.first, this.second, this.expanded, this.padding, this.spacing, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ZhiYuanBiaoDetailMajorKt.restartMajorDetailLayout(this.first, this.second, this.expanded, this.padding, this.spacing, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}

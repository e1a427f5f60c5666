/*
 * Captures the inputs of an image carousel call (items, selected, callback, state, owner and two
 * ints) and replays them when invoked with a composer and an int. kind picks between imageCarousel
 * and imageCarouselAlt, and both receive the captured values in the same order, followed by the
 * two invoke arguments.
 */
package cn.seltalio.gaokao.vip;

import e0.m_2;

import java.util.List;

import s0.r_2;

import v.J0_2;

public final class VipPageTableDispatch implements F5.e_2 {
    public final J0_2 state;
    public final Integer selected;
    public final int kind;
    public final List items;
    public final F5.c_2 callback;
    public final r_2 owner;
    public final int first;
    public final int second;

    /**
     * The constructor takes the two ints before kind, which is the last parameter; they are stored
     * as first and second.
     */
    public VipPageTableDispatch(List list, Integer num, F5.c_2 oneArgFunction, J0_2 j0_2, r_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.selected = num;
        this.callback = oneArgFunction;
        this.state = j0_2;
        this.owner = modifier;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                // Unboxing obj2 throws NullPointerException if it is null, and both casts throw
                // ClassCastException on other types.
                int intValue = (Integer) obj2;
                return Vip_pageKt.imageCarousel(this.items, this.selected, this.callback, this.state, this.owner, this.first, this.second, composer, intValue);
            default:
                m_2 composer2 = (m_2) obj;
                int intValue2 = (Integer) obj2;
                return Vip_pageKt.imageCarouselAlt(this.items, this.selected, this.callback, this.state, this.owner, this.first, this.second, composer2, intValue2);
        }
    }
}

/*
 * Holds four captured values and a selector, and forwards them with the four call arguments to one
 * of three lazyItemContent functions. Two constructors fill the same fields. The first stores an
 * r_2 and an a_2 in first and second and takes the selector last. The second stores four b0_2
 * values and fixes the selector at 2. invoke casts first and second back according to the
 * selector, so their runtime types must match the branch taken.
 */
package cn.seltalio.gaokao.ZhiShu;

import D.c_2;

import F5.a_2;
import F5.g_2;

import b2.r_2;

import cn.seltalio.gaokao.HomePage.PiCiXianKt;

import e0.b0_2;
import e0.m_2;

public final class LazyItemStateDispatcher implements g_2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final b0_2 third;
    public final b0_2 fourth;

    /**
     * Callers pass selector 0 or 1 here, because any other selector sends invoke to the branch
     * that casts first to b0_2.
     */
    public LazyItemStateDispatcher(r_2 navController2, a_2 noArgFunction, b0_2 mutableState, b0_2 mutableState2, int i2) {
        this.selector = i2;
        this.first = navController2;
        this.second = noArgFunction;
        this.third = mutableState;
        this.fourth = mutableState2;
    }

    @Override // F5.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // first and second hold different types depending on the constructor used
        switch (this.selector) {
            case 0:
                r_2 navController2 = (r_2) this.first;
                return YuanXiaoKt.lazyItemContent(navController2, (a_2) this.second, this.third, this.fourth, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            case 1:
                r_2 navController22 = (r_2) this.first;
                return ZhuanYeKt.lazyItemContent(navController22, (a_2) this.second, this.third, this.fourth, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            default:
                // The order differs from the other branches: third and fourth go first, then first
                // and second. With the four-state constructor called as (a, b, c, d), this passes
                // (a, b, c, d) in that same order.
                b0_2 mutableState = (b0_2) this.first;
                return PiCiXianKt.lazyItemContent(this.third, this.fourth, mutableState, (b0_2) this.second, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Always selects branch 2, and its fields are assigned so that invoke hands the four states on
     * in constructor order.
     */
    public LazyItemStateDispatcher(b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4) {
        this.selector = 2;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.first = mutableState3;
        this.second = mutableState4;
    }
}

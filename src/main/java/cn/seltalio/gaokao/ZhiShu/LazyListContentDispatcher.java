/*
 * Captures five values and a selector in a single-argument callable. On each call it hands them,
 * followed by the z_2 argument, to YuanXiaoKt or ZhuanYeKt lazyListContent in the same order.
 */
package cn.seltalio.gaokao.ZhiShu;

import D.z_2;

import F5.a_2;
import F5.c_2;

import b2.r_2;

import e0.b0_2;

public final class LazyListContentDispatcher implements c_2 {
    public final int selector;
    public final a_2 callback;
    public final b0_2 context;
    public final b0_2 fallback;
    public final r_2 repo;
    public final b0_2 target;

    /**
     * The order (target, repo, callback, fallback, context) matches the order in which invoke
     * passes them on, and the selector comes last.
     */
    public LazyListContentDispatcher(b0_2 mutableState, r_2 navController2, a_2 noArgFunction, b0_2 mutableState2, b0_2 mutableState3, int i2) {
        this.selector = i2;
        this.target = mutableState;
        this.repo = navController2;
        this.callback = noArgFunction;
        this.fallback = mutableState2;
        this.context = mutableState3;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return YuanXiaoKt.lazyListContent(this.target, this.repo, this.callback, this.fallback, this.context, (z_2) obj);
            // Only 0 is checked, so every non-zero selector goes to ZhuanYeKt.
            default:
                return ZhuanYeKt.lazyListContent(this.target, this.repo, this.callback, this.fallback, this.context, (z_2) obj);
        }
    }
}

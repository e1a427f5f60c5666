/*
 * Wraps one Z_2 value and a selector into a single-argument callable that routes to applyLayer or
 * drawWithState in either YuanXiaoXiangQingKt or ChaZhiYe_XiangQingKt.
 */
package cn.seltalio.gaokao.ZhiShu;

import F5.c_2;

import B0.e_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;

import e0.Z_2;

import z0.A_2;

public final class XiangQingFunction implements c_2 {
    public final int selector;
    public final Z_2 context;

    public XiangQingFunction(Z_2 floatState, int i2) {
        this.selector = i2;
        this.context = floatState;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        // Selectors 0 and 2 cast the argument to A_2, while 1, 3 and any other value cast it to
        // e_2, so the caller must pass the matching type.
        switch (this.selector) {
            case 0:
                return YuanXiaoXiangQingKt.applyLayer(this.context, (A_2) obj);
            case 1:
                return YuanXiaoXiangQingKt.drawWithState(this.context, (e_2) obj);
            case 2:
                return ChaZhiYe_XiangQingKt.applyLayer(this.context, (A_2) obj);
            default:
                return ChaZhiYe_XiangQingKt.drawWithState(this.context, (e_2) obj);
        }
    }
}

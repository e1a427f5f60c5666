/*
 * A no-argument invoke that returns a progress value computed from the captured source and
 * context. It uses computeProgressFraction in the group detail code for kind 0 and measureProgress
 * in the major detail code otherwise.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import D.K_2;

import F5.a_2;

import units.c_2;

public final class DetailFloatSupplier implements a_2 {
    public final c_2 source;
    public final K_2 context;
    public final int kind;

    public DetailFloatSupplier(c_2 source, K_2 context, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.computeProgressFraction(this.source, this.context);
            default:
                return ZhiYuanBiaoDetailMajorKt.measureProgress(this.source, this.context);
        }
    }
}

/*
 * A one-argument adapter over a single Object target whose cast follows the variant: a
 * SpecialDetailResponse for buildDetailGrid, an F5.c_2 for onHotWordClick, and an r_2 for
 * onResultClick. The argument is also cast per case, to a z_2, a String or a
 * specialSearchResponse. Any variant above 1 takes the onResultClick path.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import D.z_2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.SpecialDetailResponse;
import cn.seltalio.gaokao.network.models.specialSearchResponse;

public final class ChaZhuanYeFuncObj implements F5.c_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Object target;

    public ChaZhuanYeFuncObj(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.buildDetailGrid((SpecialDetailResponse) target, (z_2) p1);
            case 1:
                return ChaZhuanYe_SearchKt.onHotWordClick((F5.c_2) target, (String) p1);
            default:
                return ChaZhuanYe_SearchKt.onResultClick((r_2) target, (specialSearchResponse) p1);
        }
    }
}

/*
 * Keeps one Object target whose type depends on the variant: a String for noResultContent, a
 * Context for categoryGridItem, and a list model for schoolItemContent. invoke casts the target
 * and all three arguments separately in each case, so the variant and target must be created
 * together or a ClassCastException follows.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import B.Y;
import B.z_2;

import android.content.Context;

import cn.seltalio.gaokao.network.models.list;

import e0.m_2;

public final class ChaZhuanYeFunc3Ctx implements F5.f_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Object target;

    public ChaZhuanYeFunc3Ctx(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                return ChaZhuanYe_SearchKt.noResultContent((String) target, (z_2) p1, (m_2) p2, (Integer) p3);
            case 1:
                return ChaZhuanYe_mainKt.categoryGridItem((Context) target, (D.c_2) p1, (m_2) p2, (Integer) p3);
            default:
                return KaiSheYuanXiaoKt.schoolItemContent((list) target, (Y) p1, (m_2) p2, (Integer) p3);
        }
    }
}

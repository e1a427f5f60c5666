/*
 * Renders one item from a stored SpecialDetailResponse. invoke casts its three arguments to a Y
 * scope, a composer and an int, then hands them, after the response, to overviewItemContent for
 * variant 0 or to requirementItemContent for any other value.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import B.Y;

import cn.seltalio.gaokao.network.models.SpecialDetailResponse;

import e0.m_2;

public final class ChaZhuanYeFunc3 implements F5.f_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final SpecialDetailResponse specialRequirementInfo;

    public ChaZhuanYeFunc3(SpecialDetailResponse specialRequirementInfo, int variant) {
        this.variant = variant;
        this.specialRequirementInfo = specialRequirementInfo;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        // The casts happen once, before the switch, because both branches take the same argument
        // types.
        Y itemScope = (Y) p1;
        m_2 composer = (m_2) p2;
        int changed = (Integer) p3;
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.overviewItemContent(specialRequirementInfo, itemScope, composer, changed);
            default:
                return ChaZhuanYe_DetailKt.requirementItemContent(specialRequirementInfo, itemScope, composer, changed);
        }
    }
}

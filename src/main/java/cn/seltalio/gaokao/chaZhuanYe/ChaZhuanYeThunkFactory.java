/*
 * Packs ten no-argument actions that all receive the same b0_2 holder, chosen by the variant. They
 * are share and add dialog pairs in ChaZhuanYe_DetailKt, a history hide in ChaZhuanYe_SearchKt,
 * tip and province-menu pairs in JiuYeFenXiKt and KaiSheYuanXiaoKt, and a sort toggle as the
 * default.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import e0.b0_2;

public final class ChaZhuanYeThunkFactory implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    /**
     * Passed unchanged to whichever of the ten handlers the variant picks.
     */
    public final b0_2 volunteerIdsForZhiBiao;

    public ChaZhuanYeThunkFactory(int variant, b0_2 volunteerIdsForZhiBiao) {
        this.variant = variant;
        this.volunteerIdsForZhiBiao = volunteerIdsForZhiBiao;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ChaZhuanYe_DetailKt.showShareDialog(volunteerIdsForZhiBiao);
            case 1:
                return ChaZhuanYe_DetailKt.hideShareDialog(volunteerIdsForZhiBiao);
            case 2:
                return ChaZhuanYe_DetailKt.showAddDialog(volunteerIdsForZhiBiao);
            case 3:
                return ChaZhuanYe_DetailKt.hideAddDialog(volunteerIdsForZhiBiao);
            // Variant 4 has no matching show, so from 5 onward the show variants are odd (5, 7)
            // and the hide variants are even (6, 8), unlike cases 0 to 3.
            case 4:
                return ChaZhuanYe_SearchKt.hideHistory(volunteerIdsForZhiBiao);
            case 5:
                return JiuYeFenXiKt.showEmploymentTip(volunteerIdsForZhiBiao);
            case 6:
                return JiuYeFenXiKt.hideEmploymentTip(volunteerIdsForZhiBiao);
            case 7:
                return KaiSheYuanXiaoKt.showProvinceMenu(volunteerIdsForZhiBiao);
            case 8:
                return KaiSheYuanXiaoKt.hideProvinceMenu(volunteerIdsForZhiBiao);
            default:
                return KaiSheYuanXiaoKt.toggleSortOrder(volunteerIdsForZhiBiao);
        }
    }
}

/*
 * Bundles six captured values into a no-argument action for two handlers in different packages.
 * The fields scope and listState are typed Object because their types change with the variant.
 * Variant 0 casts them to t_2 and K_2 for onCategorySelected, while any other variant casts them
 * to a List and a b0_2 for onRemoveMajor. The int, boolean and the two b0_2 fields are passed
 * through unchanged in both cases.
 */
package cn.seltalio.gaokao.chaZhiYe;

import D.K_2;

import Q5.t_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheetKt;

import e0.b0_2;

import java.util.List;

public final class ChaZhiYeThunkPair implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final int volunteerIdRaw;
    public final boolean enabled;
    public final Object scope;
    public final b0_2 currentCategoryIdState;
    public final b0_2 selectedState;
    public final Object listState;

    /**
     * The constructor does no type check, so a mismatch between the variant and the objects passed
     * shows up only as a ClassCastException when invoke runs.
     */
    public ChaZhiYeThunkPair(int volunteerIdRaw, boolean enabled, Object scope, b0_2 currentCategoryIdState, b0_2 selectedState, Object listState, int variant) {
        this.variant = variant;
        this.volunteerIdRaw = volunteerIdRaw;
        this.enabled = enabled;
        this.scope = scope;
        this.currentCategoryIdState = currentCategoryIdState;
        this.selectedState = selectedState;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    t_2 scope = (t_2) this.scope;
                    K_2 listState = (K_2) this.listState;
                    return ChaZhiYe_LieBiaoKt.onCategorySelected(volunteerIdRaw, enabled, scope, currentCategoryIdState, selectedState, listState);
                }
            default:
                {
                    List items = (List) this.scope;
                    b0_2 listState = (b0_2) this.listState;
                    return EditVolunteerSheetKt.onRemoveMajor(volunteerIdRaw, enabled, items, currentCategoryIdState, selectedState, listState);
                }
        }
    }
}

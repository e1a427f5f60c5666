/*
 * A no-argument action that toggles the selection of one MatchingSchoolSpecialItem against a
 * SpecialGroupViewModel and a b0_2 state. Kind 0 routes to the group sheet's toggle, and any other
 * kind routes to the item sheet's toggle.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem;

import e0.b0_2;

public final class SpecialGroupSheetAction implements F5.a_2 {
    public final SpecialGroupViewModel model;
    public final MatchingSchoolSpecialItem item;
    public final b0_2 state;

    public final int kind;


    public SpecialGroupSheetAction(SpecialGroupViewModel model, MatchingSchoolSpecialItem item, b0_2 state, int kind) {
        this.kind = kind;
        this.model = model;
        this.item = item;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // The two targets share a name and argument list but live in different classes, so kind
        // alone decides which sheet's logic runs.
        switch (this.kind) {
            case 0:
                return SpecialGroupBottomSheetKt.toggleSpecialSelection(this.model, this.item, this.state);
            default:
                return SpecialItemBottomSheetKt.toggleSpecialSelection(this.model, this.item, this.state);
        }
    }
}

/*
 * Holds the data for drawing one special item card and draws it on invoke: kind 0 uses the group
 * sheet's item card, and any other kind uses the item sheet's detail card. Both paths receive the
 * same item, model, action, title, b2.r_2 value and two ints, plus the cast first argument and the
 * unboxed second argument.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem;

public final class SpecialItemFunction implements e_2 {
    public final MatchingSchoolSpecialItem item;
    public final SpecialGroupViewModel model;
    public final F5.a_2 action;
    public final String title;
    public final b2.r_2 repository;
    /**
     * first and second reach the card functions in this order, so swapping them at construction
     * swaps them at the target.
     */
    public final int first;
    public final int second;

    public final int kind;


    public SpecialItemFunction(MatchingSchoolSpecialItem item, SpecialGroupViewModel model, F5.a_2 action, String title, b2.r_2 navController, int first, int second, int kind) {
        this.kind = kind;
        this.item = item;
        this.model = model;
        this.action = action;
        this.title = title;
        // repository receives the navController parameter unchanged.
        this.repository = navController;
        this.first = first;
        this.second = second;
    }

    @Override // F5.e_2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                return SpecialGroupBottomSheetKt.drawSpecialGroupItemCard(this.item, this.model, this.action, this.title, this.repository, this.first, this.second, (e0.m_2) composerObject, ((Integer) changedObject).intValue());
            default:
                return SpecialItemBottomSheetKt.drawSpecialDetailItemCard(this.item, this.model, this.action, this.title, this.repository, this.first, this.second, (e0.m_2) composerObject, ((Integer) changedObject).intValue());
        }
    }
}

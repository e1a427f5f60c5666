/*
 * A no-argument action that opens the major detail for one MatchingSchoolSpecialItem. It passes
 * the stored b2.r_2 value, the item and a name to the group sheet's openMajorDetail for kind 0, or
 * to the item sheet's openMajorDetail for any other kind.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem;

public final class SpecialSheetAction implements F5.a_2 {
    public final b2.r_2 repository;
    public final MatchingSchoolSpecialItem item;
    public final String name;

    public final int kind;


    public SpecialSheetAction(b2.r_2 navController, MatchingSchoolSpecialItem item, String name, int kind) {
        this.kind = kind;
        this.repository = navController;
        this.item = item;
        this.name = name;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // kind is unchecked, so only the exact value 0 reaches the group sheet version.
        switch (this.kind) {
            case 0:
                return SpecialGroupBottomSheetKt.openMajorDetail(this.repository, this.item, this.name);
            default:
                return SpecialItemBottomSheetKt.openMajorDetail(this.repository, this.item, this.name);
        }
    }
}

/*
 * Routes a three-argument grid-item callback to one of seven item renderers, chosen by kind. Each
 * call gets the stored province list, school-type list and selection callback, plus the caller's
 * arguments cast to D.c_2, m_2 and int. Province items and school-type items share this one class,
 * so each branch receives both lists even if it uses only one.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content;

import F5.c_2;
import F5.f_2;

import e0.m_2;

import java.util.List;

public final class ContentListAdapter implements f_2 {
    public final int kind;
    public final c_2 onSelect;
    public final List provinces;
    public final List schoolTypes;

    /**
     * The lists and callback are kept as passed, not copied, so later changes to those lists are
     * seen by every invoke.
     */
    public ContentListAdapter(List provinces, List schoolTypes, c_2 onSelect, int i) {
        this.kind = i;
        this.provinces = provinces;
        this.schoolTypes = schoolTypes;
        this.onSelect = onSelect;
    }

    @Override // F5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 go to the province grid, 2 to 5 to the school-type grid. Any other value,
        // such as 6 or -1, reaches typeGridItemSecond.
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException when the arguments have other types. A null
                // third argument throws NullPointerException when it is unboxed.
                return ProvinceContentKt.provinceGridItemFirst(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProvinceContentKt.provinceGridItemSecond(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return SchoolTypeContentKt.labelGridItemSecond(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return SchoolTypeContentKt.typeGridItemThird(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 4:
                return SchoolTypeContentKt.typeGridItemFirst(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 5:
                return SchoolTypeContentKt.labelGridItemFirst(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return SchoolTypeContentKt.typeGridItemSecond(this.provinces, this.schoolTypes, this.onSelect, (D.c_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}

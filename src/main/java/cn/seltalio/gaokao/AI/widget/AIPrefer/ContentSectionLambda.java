/*
 * Packs two lists, a callback and an int position into one object that can stand in for six
 * different two-argument functions, with the kind field picking which one. invoke casts its first
 * argument to m_2 and unboxes its second to int. It then forwards these two values, after the four
 * stored values in the order primary, secondary, callback, position, to the target chosen by kind.
 * All fields are final, so one instance can be invoked repeatedly with the same captured values.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ProvinceContentKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;

import e0.m_2;

import java.util.List;

public final class ContentSectionLambda implements F5.e_2 {
    /**
     * Chooses the branch in invoke. Values 0 to 4 each name a target, and any other value,
     * including negatives, falls into the default branch.
     */
    public final int kind;
    public final List primary;
    public final List secondary;
    public final F5.c_2 callback;
    public final int position;

    public ContentSectionLambda(List primary, List secondary, F5.c_2 callback, int position, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // There is no range check, so kind 7 and kind -1 both reach typeGridRecomposed, while kind
        // 3 goes to renderProvinceContent.
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                // Unboxing throws NullPointerException if p2 is null, and the cast throws
                // ClassCastException if p1 is not an m_2, before any target runs.
                int intValue = (Integer) p2;
                return SchoolTypeSectionKt.recomposeSchoolTypeSection(primary, secondary, callback, position, composer, intValue);
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return CareerFilterBottomSheetKt.careerSearchResults(primary, secondary, callback, position, composer, intValue);
            }
            case 2: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return CareerFilterBottomSheetKt.hotCareerContent(primary, secondary, callback, position, composer, intValue);
            }
            case 3: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return ProvinceContentKt.renderProvinceContent(primary, secondary, callback, position, composer, intValue);
            }
            case 4: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return SchoolTypeContentKt.labelGridRecomposed(primary, secondary, callback, position, composer, intValue);
            }
            default: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return SchoolTypeContentKt.typeGridRecomposed(primary, secondary, callback, position, composer, intValue);
            }
        }
    }
}

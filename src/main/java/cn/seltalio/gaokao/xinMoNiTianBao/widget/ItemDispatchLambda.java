/*
 * Adapts the three-argument interface F5.f_2 around one MatchingSchoolSpecialFirstItem. It casts
 * the arguments to a B.Y receiver, a composer and an int, then draws either the career item
 * content (kind 0) or the special item content (any other kind).
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import B.Y;

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem;

public final class ItemDispatchLambda implements F5.f_2 {
    public final int kind;
    public final MatchingSchoolSpecialFirstItem item;

    public ItemDispatchLambda(MatchingSchoolSpecialFirstItem matchingSchoolSpecialFirstItem, int i) {
        this.kind = i;
        this.item = matchingSchoolSpecialFirstItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The local named $changed actually holds kind. The three casts run before the switch, so
        // both branches fail the same way on wrongly typed arguments.
        int $changed = this.kind;
        Y item = (Y) obj;
        e0.m_2 $composer = (e0.m_2) obj2;
        int intValue = (Integer) obj3;
        switch ($changed) {
            case 0:
                return CareerFirstCardNewKt.careerItemContent(this.item, item, $composer, intValue);
            default:
                return SpecialFirstCardNewKt.specialItemContent(this.item, item, $composer, intValue);
        }
    }
}

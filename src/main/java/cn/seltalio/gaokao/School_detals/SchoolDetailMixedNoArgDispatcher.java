/*
 * Implements a no-argument Kotlin function that forwards a captured int and five captured objects
 * to one of five handlers chosen by caseIndex. The int always goes first. The Object fields are
 * cast per case, so the same field holds a Q5.t_2 in cases 0 and 3 but a String or
 * SchoolDetailViewModel in others. Callers must pair each constructor with an index whose casts
 * match what they stored.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.chaZhuanYe.ZhuanYeJieShaoKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;

import e0.Z_2;
import e0.a0_2;
import e0.b0_2;

import kotlin.jvm.functions.Function0;

import v.J0_2;

public final class SchoolDetailMixedNoArgDispatcher implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * Stored as a primitive, so every case passes it straight through as the first argument
     * without a cast.
     */
    public final int first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;


    /**
     * General constructor used with an explicit caseIndex; fifth and sixth are declared b0_2, the
     * type the default case casts them to.
     */
    public SchoolDetailMixedNoArgDispatcher(int first, Object second, Object third, Object fourth, b0_2 fifth, b0_2 sixth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Fixes caseIndex at 1; its parameter order, with third last, mirrors the argument order
     * loadSchoolMainSection receives in case 1.
     */
    public SchoolDetailMixedNoArgDispatcher(int first, String second, r5.k fourth, SchoolDetailViewModel fifth, String sixth, a0_2 third) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // Cases 0 and 3 read the same fields with the same types except third, which
                    // case 0 casts to a0_2 and case 3 casts to b0_2.
                    Q5.t_2 second = (Q5.t_2) this.second;
                    a0_2 third = (a0_2) this.third;
                    J0_2 fourth = (J0_2) this.fourth;
                    Z_2 fifth = (Z_2) this.fifth;
                    Z_2 sixth = (Z_2) this.sixth;
                    return Sc_lifeKt.onLifeTabSelected(first, second, third, fourth, fifth, sixth);
                }
            case 1:
                {
                    String second = (String) this.second;
                    r5.k fourth = (r5.k) this.fourth;
                    SchoolDetailViewModel fifth = (SchoolDetailViewModel) this.fifth;
                    String sixth = (String) this.sixth;
                    a0_2 third = (a0_2) this.third;
                    return School_mainKt.loadSchoolMainSection(first, second, fourth, fifth, sixth, third);
                }
            case 2:
                {
                    SchoolDetailViewModel second = (SchoolDetailViewModel) this.second;
                    String third = (String) this.third;
                    String fourth = (String) this.fourth;
                    b0_2 fifth = (b0_2) this.fifth;
                    b0_2 sixth = (b0_2) this.sixth;
                    return SubjectConstructionDetailKt.onSubjectConstructionItemClick(first, second, third, fourth, fifth, sixth);
                }
            case 3:
                {
                    Q5.t_2 second = (Q5.t_2) this.second;
                    b0_2 third = (b0_2) this.third;
                    J0_2 fourth = (J0_2) this.fourth;
                    Z_2 fifth = (Z_2) this.fifth;
                    Z_2 sixth = (Z_2) this.sixth;
                    return ZhuanYeJieShaoKt.onZhuanYeJieShaoTabSelected(first, second, third, fourth, fifth, sixth);
                }
            default:
                {
                    // Any index outside 0 to 3 lands here and casts all five Object fields to b0_2
                    // for computeProvinceRankAndScore1.
                    b0_2 second = (b0_2) this.second;
                    b0_2 third = (b0_2) this.third;
                    b0_2 fourth = (b0_2) this.fourth;
                    b0_2 fifth = (b0_2) this.fifth;
                    b0_2 sixth = (b0_2) this.sixth;
                    return TianBaoMainNewKt.computeProvinceRankAndScore1(first, second, third, fourth, fifth, sixth);
                }
        }
    }
}

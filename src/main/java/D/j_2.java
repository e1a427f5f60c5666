/*
 * Composes one indexed item for a three-argument composable call, with a choosing the branch. Kind
 * 0 derives flags and forwards to a stored four-argument action. Kind 1 and every other kind hand
 * the index and payload to named content functions.
 */
package D;

import B.Y;

import cn.seltalio.gaokao.AI.AIVolunteerResultPageKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQingKt;
import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.network.models.exponentSchoolDetail;

public final class j_2 implements F5.f_2 {
    public final int a;
    public final int b;
    public final Object c;

    /**
     * Arguments arrive as (index, kind) but are stored crosswise: a holds the kind that selects
     * the branch, and b holds the index.
     */
    public j_2(int index, int kind, Object payload) {
        a = kind;
        b = index;
        c = payload;
    }

    /**
     * Fixes the kind at 0, so invoke always takes the action branch.
     */
    public j_2(int index, F5.g_2 payload) {
        a = 0;
        this.c = payload;
        this.b = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (a) {
            case 0:
                {
                    F5.g_2 action = (F5.g_2) this.c;
                    c_2 scope = (c_2) scopeArg;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Record whether the scope changed when no flag for it was given
                    if ((intValue & 6) == 0) {
                        // Bit 4 is added when composer.g(scope) returns true, and bit 2 otherwise.
                        intValue |= ((e0.r_2) composer).g(scope) ? 4 : 2;
                    }
                    // valid is false only when the 0x13 bits equal exactly 18: flags 18 give
                    // false, while 19 or 2 give true.
                    boolean valid = (intValue & 0x13) != 18;
                    int bit = intValue & 1;
                    e0.r_2 impl = (e0.r_2) composer;
                    if (impl.T(bit, valid)) {
                        // Only bits 0xe are passed on, so flags 0x17 arrive as 6.
                        action.invoke(scope, b, impl, intValue & 0xe);
                    } else {
                        impl.W();
                    }
                    return r5.A_2.a;
                }
            case 1:
                {
                    SchoolScore2026 item = (SchoolScore2026) this.c;
                    c_2 scope = (c_2) scopeArg;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AIVolunteerResultPageKt.schoolScoreItemContent(b, item, scope, composer, intValue);
                }
            // Any kind other than 0 or 1 lands here, so the payload must be an
            // exponentSchoolDetail.
            default:
                {
                    exponentSchoolDetail item = (exponentSchoolDetail) this.c;
                    Y scope = (Y) scopeArg;
                    e0.m_2 composer = (e0.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return YuanXiaoXiangQingKt.schoolDetailScopeContent(b, item, scope, composer, intValue);
                }
        }
    }
}

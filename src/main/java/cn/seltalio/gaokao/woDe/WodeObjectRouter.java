/*
 * Routes a single untyped argument to one of thirty functions picked by the selector. The targets
 * include navigation option builders, subject name helpers, field change handlers in
 * DiYiCiDengLuKt and XiuGaiChengJiKt, and an agreement view factory. No other state is captured,
 * so all input arrives through the argument, and the argument's required type depends on the
 * selector.
 */
package cn.seltalio.gaokao.woDe;

import android.content.Context;

import B0.e_2;

import F5.Function1;

import b2.J_2;
import b2.W_2;

public final class WodeObjectRouter implements Function1 {
    // Picks which callback invoke() forwards to.
    public final int selector;

    /**
     * The selector is the only field, so two instances with the same selector behave identically.
     */
    public WodeObjectRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        // Callers must pass the type the chosen branch casts to. That is a String for 6, 10 to 12,
        // 16, 17, 20 to 25 and any unlisted value, and the b2 J_2 type for 1, 3, 4, 7, 14 and 26
        // to 28. It is W_2 for 0, 2, 5, 8, 9 and 13, e_2 for 18 and 19, and a Context for 15. A
        // mismatch, such as a String given to selector 15, throws ClassCastException.
        switch (this.selector) {
            // Any selector outside 0 to 28, for example 29 or -1, ends here and treats the
            // argument as a subject string.
            default: {
                return XiuGaiChengJiKt.subjectShortName((String)object);
            }
            case 28: {
                return Wode_mainKt.orderNavOptions((J_2)object);
            }
            case 27: {
                return Wode_mainKt.settingNavOptions((J_2)object);
            }
            case 26: {
                return Wode_mainKt.loginNavOptions((J_2)object);
            }
            case 25: {
                return SubjectUtilsKt.normalizeSubject((String)object);
            }
            case 24: {
                return SubjectUtilsKt.subjectDisplayName((String)object);
            }
            case 23: {
                return DiYiCiDengLuKt.onSecondSubjectChange((String)object);
            }
            case 22: {
                return DiYiCiDengLuKt.onFirstSubjectChange((String)object);
            }
            case 21: {
                return DiYiCiDengLuKt.onProvinceChange((String)object);
            }
            case 20: {
                return DiYiCiDengLuKt.onRankChange((String)object);
            }
            case 19: {
                return DiYiCiDengLuKt.firstLoginFieldAction((e_2)object);
            }
            case 18: {
                return DiYiCiDengLuKt.firstLoginContent((e_2)object);
            }
            case 17: {
                return DiYiCiDengLuKt.applyLoadState((String)object);
            }
            case 16: {
                return DiYiCiDengLuKt.onScoreChange((String)object);
            }
            case 15: {
                return AgreementPageKt.createAgreementView((Context)object);
            }
            case 14: {
                return YanZhengMaKt$yanZhengMa$getMemberInfoWithCode$1$1.navOptions((J_2)object);
            }
            case 13: {
                return YanZhengMaKt$yanZhengMa$getMemberInfoWithCode$1$1.popUpToOptions((W_2)object);
            }
            case 12: {
                return XiuGaiChengJiKt$xiuGaiChengJi$2$1.onSubjectChange((String)object);
            }
            case 11: {
                return XiuGaiChengJiKt$xiuGaiChengJi$2$1.onRankChange((String)object);
            }
            case 10: {
                return XiuGaiChengJiKt$xiuGaiChengJi$2$1.onScoreChange((String)object);
            }
            case 9: {
                return Wode_mainKt$wode_main$3$1$4$1.popUpToOptions((W_2)object);
            }
            case 8: {
                return Wode_mainKt$wode_main$3$1$1$onLoginSuccess$1.popUpToOptions((W_2)object);
            }
            case 7: {
                return LoginKt$Login$1$1$1$1.navOptions((J_2)object);
            }
            case 6: {
                return DiYiCiDengLuKt$sanJiaYiJiaEr$1$1.onSubjectSelected((String)object);
            }
            case 5: {
                return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$29$1$1$1$1.popUpToOptions((W_2)object);
            }
            case 4: {
                return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$29$1$1$1$1.navOptions((J_2)object);
            }
            case 3: {
                return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$27$1$1$1.navOptions((J_2)object);
            }
            case 2: {
                return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$27$1$1$1.popUpToOptions((W_2)object);
            }
            case 1: {
                return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$21$1$1$1$1.navOptions((J_2)object);
            }
            case 0: 
        }
        // Selector 0 has an empty case and reaches this popUpToOptions call after the switch.
        return DiYiCiDengLuKt$diYiCiDengLu$1$1$1$3$1$21$1$1$1$1.popUpToOptions((W_2)object);
    }
}

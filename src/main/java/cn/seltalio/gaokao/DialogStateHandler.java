/*
 * Kotlin Function2 that forwards a recompose call to one of two dialog functions, passing the two
 * captured callbacks and the stored changed value. invoke casts its first argument to m_2 and
 * unboxes the second as an Integer, so a null second argument throws NullPointerException.
 */
package cn.seltalio.gaokao;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;
import e0.m_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogStateHandler implements Function2 {
    public final int $changed;
    public final Function0 $onDismiss;
    public final Function0 $onLogin;
    public final int selector;

    public DialogStateHandler(Function0 onLogin, Function0 onDismiss, int changed, int selector) {
        this.selector = selector;
        this.$onLogin = onLogin;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        m_2 composer = (m_2) p1;
        int intValue = ((Integer) p2).intValue();
        // Only 0 selects the SplashActivityKt version; every other value, negative ones included,
        // goes to CommonDialogsKt.
        switch (selector) {
            case 0:
                return SplashActivityKt.recomposeDialog(this.$onLogin, this.$onDismiss, this.$changed, composer, intValue);
            default:
                return CommonDialogsKt.recomposeDialog(this.$onLogin, this.$onDismiss, this.$changed, composer, intValue);
        }
    }
}

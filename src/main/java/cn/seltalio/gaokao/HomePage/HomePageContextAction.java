/*
 * Wraps one of two deferred calls behind the no-argument invoke(): kind 0 passes the held object
 * to HomePageNewKt.openCustomerService as a Context, and any other kind passes it to
 * SuoKuoZhaoXiangQingKt.createStringState as a String.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import android.content.Context;

public final class HomePageContextAction implements a_2 {
    public final int kind;
    public final Object context;

    public HomePageContextAction(int i, Object obj) {
        this.kind = i;
        this.context = obj;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomePageNewKt.openCustomerService((Context) this.context);
            default:
                return SuoKuoZhaoXiangQingKt.createStringState((String) this.context);
        }
    }
}

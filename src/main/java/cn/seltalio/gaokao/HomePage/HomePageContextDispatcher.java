/*
 * Binds a Context and forwards each one-argument invoke, with the argument cast to String, to one
 * of two static handlers chosen by kind.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import android.content.Context;

public final class HomePageContextDispatcher implements c_2 {

    public final Context context;
    // which lambda body this instance runs
    public final int kind;

    public HomePageContextDispatcher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return HomePageNewKt$HomePageNew$6$1.showWeChatLoginError(this.context, (String) p0);
            // Every kind except 0, including negative values, reaches this branch.
            default:
                return WxKt$shouYeBiaoQian$1$1.showWeChatLoginError(this.context, (String) p0);
        }
    }
}

/*
 * Stores a context and a session and, when invoked without arguments, hands both to one of nine
 * back or return handlers chosen by kind. Every branch passes the context first and the session
 * second.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import android.content.Context;

import b2.r_2;

// Forwards a no-argument callback with context and navigation to the target selected by kind.
public final class HomeContextDispatcher implements a_2 {
    public final int kind;

    public final r_2 session;

    public final Context context;

    /**
     * The kind argument comes last, after the two values forwarded on each call.
     */
    public HomeContextDispatcher(r_2 session, Context context, int kind) {
        this.kind = kind;
        this.session = session;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PiCiXianKt.navigateBack(context, session);
            case 1:
                return ReSouXiangQingKt.backToLastPageClick(context, session);
            case 2:
                return ReSouXiangQingKt.backToLastPageFromNav(context, session);
            case 3:
                return TongFenQuXiangKt.onBackClick(context, session);
            case 4:
                return WeiCiChaXunKt.navigateBack(context, session);
            case 5:
                return YuanXiaoPaiHangKt.onBackClick(context, session);
            case 6:
                return ZhaoShengJiHuaKt.navigateBack(context, session);
            case 7:
                return ZiXunDetailKt.navigateBackFromTopBar(context,session);
            // Kind 8 and every unlisted kind reach navigateBackFromButton, so an unexpected kind
            // runs this handler instead of raising an error.
            default:
                return ZiXunDetailKt.navigateBackFromButton(context, session);
        }
    }
}

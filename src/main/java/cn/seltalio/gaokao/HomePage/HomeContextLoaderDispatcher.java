/*
 * Keeps a name, a context and a session and, on a no-argument call, passes them in that order to
 * one of three open or click handlers selected by kind.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import android.content.Context;

import b2.r_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;

// Forwards a no-argument callback with context and navigation to the target selected by kind.
public final class HomeContextLoaderDispatcher implements a_2 {
    public final int kind;

    public final String name;

    public final Context context;

    public final r_2 session;

    /**
     * This shorter constructor fixes kind at 0, so the instance always routes to
     * onTongFenQuXiangClick.
     */
    public HomeContextLoaderDispatcher(String name, Context context, r_2 session) {
        this.kind = 0;
        this.name = name;
        this.session = session;
        this.context = context;
    }

    public HomeContextLoaderDispatcher(String name, Context context, r_2 session, int kind) {
        this.kind = kind;
        this.name = name;
        this.context = context;
        this.session = session;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ShouYeTFQXKt.onTongFenQuXiangClick(name, context, session);
            case 1:
                return ChaZhiYe_XiangQingKt.openChaZhiYeDetail(name,context, session);
            // Kind 2 and any value besides 0 and 1 go to the detail opener here.
            default:
                return ChaZhuanYe_DetailKt.openChaZhuanYeDetail(name,context, session);
        }
    }
}

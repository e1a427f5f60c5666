/*
 * Turns a submitted search string into a call on one of three search screens, each given the
 * captured Android context and q0.p_2 controller along with the string.
 */
package cn.seltalio.gaokao.admission;

import android.content.Context;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

public final class LqlContextLambda implements F5.c_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final Context context;
    public final q0.p_2 controller;

    public LqlContextLambda(int kind, Context context, q0.p_2 controller) {
        this.kind = kind;
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 goes to the LQL search page, 1 to the ChaZhiYe search, and every other value
        // records the query through ChaZhuanYe. The argument must be a String or null, or the cast
        // throws.
        switch (kind) {
            case 0:
                return LQL_search_pageKt.onSearchSubmitted(this.context, this.controller, (String) arg);
            case 1:
                return ChaZhiYe_SouSuoKt.onSearchSubmitted(this.context, this.controller, (String) arg);
            default:
                return ChaZhuanYe_SearchKt.recordSearchQuery(this.context, this.controller, (String) arg);
        }
    }
}

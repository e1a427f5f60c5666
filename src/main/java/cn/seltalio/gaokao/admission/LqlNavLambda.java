/*
 * Wraps an Android context and a q0.p_2 controller into a zero-argument action on one of three
 * search screens. Each target receives the context before the controller, the reverse of the field
 * order.
 */
package cn.seltalio.gaokao.admission;

import android.content.Context;

import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

public final class LqlNavLambda implements F5.a_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final q0.p_2 controller;
    public final Context context;

    public LqlNavLambda(int kind, Context context, q0.p_2 controller) {
        this.kind = kind;
        this.controller = controller;
        this.context = context;
    }

    /**
     * The two-argument form fixes the kind at 2, so it always builds the school search history
     * clear action.
     */
    public LqlNavLambda(Context context, q0.p_2 controller) {
        this(2, context, controller);
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are fixed targets. Any other value, negative included, falls to the
        // ChaZhuanYe clear-all action.
        switch (kind) {
            case 0:
                return LQL_search_pageKt.clearHistory(this.context, this.controller);
            case 1:
                return Sc_search_pageKt.openSchoolSearchResult(this.context, this.controller);
            case 2:
                return Sc_search_pageKt.clearSchoolSearchHistory(this.context, this.controller);
            case 3:
                return ChaZhiYe_SouSuoKt.clearAllSearchHistory(this.context, this.controller);
            default:
                return ChaZhuanYe_SearchKt.clearAllSearchHistory(this.context, this.controller);
        }
    }
}

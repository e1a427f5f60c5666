/*
 * Binds the current query and a submit callback to a keyboard action handler that receives an i0_2
 * at call time. Kind 0 uses the LQL search page's handler, and any other kind uses ChaZhuanYe's
 * submitSearchIfNotBlank.
 */
package cn.seltalio.gaokao.admission;

import J.i0_2;

import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

public final class LqlKeyboardLambda implements F5.c_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final String query;
    public final F5.c_2 onSubmit;

    /**
     * The kind comes last in the constructor, after the query and the callback.
     */
    public LqlKeyboardLambda(String query, F5.c_2 onSubmit, int kind) {
        this.kind = kind;
        this.query = query;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LQL_search_pageKt.onSearchKeyboardAction(query, onSubmit, (i0_2) p1);
            default:
                return ChaZhuanYe_SearchKt.submitSearchIfNotBlank(query, onSubmit, (i0_2) p1);
        }
    }
}

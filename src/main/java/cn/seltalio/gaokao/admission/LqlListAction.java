/*
 * Builds a zero-argument click handler for one row of a result list by capturing the item
 * callback, the list and the row position. All three are forwarded to the handler of the search
 * screen chosen by kind: 0 for the LQL page, 1 for ChaZhiYe, and anything else for ChaZhuanYe.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

import java.util.List;

public final class LqlListAction implements F5.a_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final F5.c_2 action;
    public final List items;
    public final int position;

    /**
     * Position comes first and kind second here, whereas invoke passes action, items, position.
     * Mixing up the two int parameters silently picks the wrong screen or row.
     */
    public LqlListAction(int position, int kind, F5.c_2 action, List items) {
        this.kind = kind;
        this.action = action;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LQL_search_pageKt.onResultItemClick(this.action, this.items, this.position);
            case 1:
                return ChaZhiYe_SouSuoKt.invokeItemClick(this.action, this.items, this.position);
            default:
                return ChaZhuanYe_SearchKt.invokeResultClick(this.action, this.items, this.position);
        }
    }
}

/*
 * Feeds one incoming value into one of five handlers, picked by classId, each of which also
 * receives the stored state. Id 0 expects a Boolean, and ids 1 and 2 expect a String for the
 * search-page setters. Id 3 casts to A_2, while 4 and every other id cast to w_2 for
 * zhaoShengZhuanYe2.
 */
package cn.seltalio.gaokao.admission;

import F5.c_2;

import e0.b0_2;

import z0.A_2;

import Q0.w_2;

public final class LqlFilterFunction1 implements c_2 {
    public final int classId;
    public final b0_2 state;

    public LqlFilterFunction1(int classId, b0_2 state) {
        this.classId = classId;
        this.state = state;
    }

    @Override // F5.c_2
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return LQL_main_pageKt.setFlag(this.state, ((Boolean) value).booleanValue());
            case 1:
                return LQL_search_pageKt.updateSearchText(this.state, (String) value);
            case 2:
                return LQL_search_pageKt.setSearchQuery(this.state, (String) value);
            case 3:
                return LQL_xiangQingKt.applyHiddenAlpha(this.state, (A_2) value);
            default:
                return LQL_xiangQingKt.zhaoShengZhuanYe2(this.state, (w_2) value);
        }
    }
}

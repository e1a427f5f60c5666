/*
 * Runs one of four no-argument actions against the same stored state, chosen by classId. Ids 0 to
 * 2 call helpers in LQL_main_pageKt. Id 3, and any other value, calls
 * LQL_search_pageKt.isSearchTextNotBlank, and invoke returns that result unchanged.
 */
package cn.seltalio.gaokao.admission;

import F5.a_2;

import e0.b0_2;

public final class LqlMainFunction0 implements a_2 {
    public final int classId;
    public final b0_2 state;

    public LqlMainFunction0(int classId, b0_2 state) {
        this.classId = classId;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LQL_main_pageKt.resetFlag(this.state);
            case 1:
                return LQL_main_pageKt.clearRefreshFlag(this.state);
            case 2:
                return LQL_main_pageKt.enableFlag(this.state);
            default:
                return LQL_search_pageKt.isSearchTextNotBlank(this.state);
        }
    }
}

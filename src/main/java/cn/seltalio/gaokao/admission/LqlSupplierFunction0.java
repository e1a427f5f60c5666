/*
 * Returns the result of one of three no-argument LQL_main_pageKt helpers: 0 gives emptyAction, 1
 * gives createSetState, and any other id gives createFalseState.
 */
package cn.seltalio.gaokao.admission;

import F5.a_2;

public final class LqlSupplierFunction0 implements a_2 {
    public final int classId;

    public LqlSupplierFunction0(int classId) {
        this.classId = classId;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LQL_main_pageKt.emptyAction();
            case 1:
                return LQL_main_pageKt.createSetState();
            default:
                return LQL_main_pageKt.createFalseState();
        }
    }
}

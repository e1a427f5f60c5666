/*
 * Picks between two list-footer items by classId: 0 gives the loading-more item, and any other
 * value gives the no-more-data item. invoke casts the scope, composer and boxed flags before
 * passing them on.
 */
package cn.seltalio.gaokao.admission;

import F5.f_2;

import D.c_2;

import e0.m_2;

public final class LqlComposableFunction3 implements f_2 {
    public final int classId;

    public LqlComposableFunction3(int classId) {
        this.classId = classId;
    }

    @Override // F5.f_2
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$LQL_main_pageKt.loadingMoreItem((c_2) scope, (m_2) composer, ((Integer) flags).intValue());
            default:
                return ComposableSingletons$LQL_main_pageKt.noMoreDataItem((c_2) scope, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}

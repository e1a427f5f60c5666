/*
 * Keeps one payload and, when called with four arguments, passes the payload followed by them to
 * one of two list item functions. The payload's expected type depends on kind: listHotDetail for
 * 0, b0_2 otherwise.
 */
package cn.seltalio.gaokao.HomePage;

import F5.g_2;

import D.c_2;

import cn.seltalio.gaokao.network.models.listHotDetail;

import e0.b0_2;
import e0.m_2;

// Forwards a list item callback (scope, index, composer, flags) to the target selected by kind.
public final class HomeQuaternaryDispatcher implements g_2 {
    public final int kind;

    /**
     * A payload of the wrong type for the chosen kind throws ClassCastException in invoke.
     */
    public final Object payload;

    public HomeQuaternaryDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }


    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        switch (this.kind) {
            case 0:
                return ReSouXiangQingKt.renderListItem((listHotDetail) payload, (c_2) o1, (Integer) o2, (m_2) o3, (Integer) o4);
            default:
                return WeiCiChaXunKt.scoreListItem((b0_2) payload, (c_2) o1, (Integer) o2, (m_2) o3, (Integer) o4);

        }
    }
}

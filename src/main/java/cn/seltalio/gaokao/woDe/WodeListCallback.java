/*
 * Holds a list and an l_2 callback and acts as a four-argument item callback. invoke receives an
 * item scope, an int, a composer and another int, and hands them, together with the held list and
 * callback, to one of two subject list builders.
 */
package cn.seltalio.gaokao.woDe;

import e0.m_2;

import java.util.List;

import r2.j_2;
import r2.l_2;

public final class WodeListCallback implements F5.g_2 {
    public final List items;
    public final l_2 callback;
    public final int kind;

    public WodeListCallback(List list, l_2 l2, int i) {
        this.kind = i;
        this.items = list;
        this.callback = l2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                j_2 itemScope = (j_2) obj;
                int intValue = (Integer) obj2;
                m_2 composer = (m_2) obj3;
                int intValue2 = (Integer) obj4;
                // The held list and callback come first, followed by the four invoke arguments in
                // the order given.
                return DiYiCiDengLuKt.submitSubjectPage(this.items, this.callback, itemScope, intValue, composer, intValue2);
            default:
                j_2 itemScope2 = (j_2) obj;
                int intValue3 = (Integer) obj2;
                m_2 composer2 = (m_2) obj3;
                int intValue4 = (Integer) obj4;
                return XiuGaiChengJiKt.SubjectPicker(this.items, this.callback, itemScope2, intValue3, composer2, intValue4);
        }
    }
}

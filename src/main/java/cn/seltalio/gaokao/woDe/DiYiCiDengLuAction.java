/*
 * Stores a text, two single-argument callbacks and two ints, then, when invoked with a composer
 * and an int, calls one of two row builders with them. The constructor used fixes kind: the first
 * sets 0 and the second sets 1.
 */
package cn.seltalio.gaokao.woDe;

import e0.m_2;

public final class DiYiCiDengLuAction implements F5.e_2 {
    public final String text;
    public final int index;
    public final int flags;
    public final F5.c_2 firstAction;
    public final F5.c_2 secondAction;
    public final int kind;

    public DiYiCiDengLuAction(String str, F5.c_2 oneArgFunction, int i, F5.c_2 oneArgFunction2, int i2) {
        this.kind = 0;
        this.text = str;
        this.firstAction = oneArgFunction;
        this.index = i;
        this.secondAction = oneArgFunction2;
        this.flags = i2;
    }

    /**
     * Differs from the other constructor only in parameter order, since the int index follows both
     * callbacks, and in setting kind to 1.
     */
    public DiYiCiDengLuAction(String str, F5.c_2 oneArgFunction, F5.c_2 oneArgFunction2, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.firstAction = oneArgFunction;
        this.secondAction = oneArgFunction2;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                // Both branches pass the same fields in the same order, so only the target builder
                // differs.
                return DiYiCiDengLuKt.subjectSelectionGroup(this.text, this.firstAction, this.index, this.secondAction, this.flags, composer, intValue);
            default:
                m_2 composer2 = (m_2) obj;
                int intValue2 = (Integer) obj2;
                return DiYiCiDengLuKt.wenLiKeRow(this.text, this.firstAction, this.index, this.secondAction, this.flags, composer2, intValue2);
        }
    }
}

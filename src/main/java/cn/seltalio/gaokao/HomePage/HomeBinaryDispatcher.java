/*
 * Routes a two-argument call to one of two PiCiXianKt functions, choosing by the kind fixed at
 * construction and passing the stored payload ahead of the incoming arguments.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import e0.b0_2;
import e0.m_2;

// Forwards a composable (composer, flags) call to the target selected by kind.
public final class HomeBinaryDispatcher implements e_2 {
    public final int kind;

    public final Object payload;

    public HomeBinaryDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0:
                return PiCiXianKt.renderLoadingIndicator((b0_2) payload, (m_2) value1, (Integer) value2);
            // Any kind other than 0 lands here, so payload must then be a String.
            default:
                return PiCiXianKt.renderText((String) payload, (m_2) value1, (Integer) value2);
        }
    }
}

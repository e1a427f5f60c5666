/*
 * Stateless adapter that forwards invoke's composer and Integer arguments to renderHintText; a
 * second argument that is not an Integer throws ClassCastException.
 */
package cn.seltalio.gaokao.woDe;

import e0.m_2;

public final class LoginComposeContent implements F5.e_2 {
    public LoginComposeContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$LoginKt.renderHintText((m_2) obj, (Integer) obj2);
    }
}

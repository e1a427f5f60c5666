/*
 * Keeps an image request's context together with a scope created at construction; close passes
 * A_2.a to that scope's l method.
 */
package app.screen;

import r5.A_2;

public final class CoroutineScopeHolder implements M.g_2 {
    public final ImageRequestContext context;
    public final S5.f_2 scope;

    public CoroutineScopeHolder(ImageRequestContext context) {
        this.context = context;
        this.scope = a.a_2.a(0, 7, null);
    }

    @Override
    public void close() {
        this.scope.l(A_2.a);
    }
}

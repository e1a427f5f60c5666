/*
 * Re-runs ImageRequestLoader.renderContent with the stored content and flags from s_2.M(7) when
 * invoked with a composer. renderContent stores one of these in the recompose scope after each
 * pass: kind 0 on the early-return path and kind 1 otherwise. Both kinds make the same call.
 */
package app.screen;

import e0.m_2;
import e0.s_2;

import r5.A_2;

public final class ScreenLambda implements F5.e_2 {
    public final int kind;
    public final ImageRequestLoader owner;
    public final F5.a_2 content;

    public ScreenLambda(ImageRequestLoader owner, F5.a_2 content, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                this.owner.renderContent(this.content, (m_2) obj, s_2.M(7));
                return A_2.a;
            default:
                this.owner.renderContent(this.content, (m_2) obj, s_2.M(7));
                return A_2.a;
        }
    }
}

/*
 * Loads images for a composable. handle runs each request as a block queued through the shared
 * pending object. renderContent draws through loader once a CoroutineScopeHolder is held in
 * cachedState. Every renderContent pass leaves a ScreenLambda on the recompose scope so that
 * rendering can run again.
 */
package app.screen;

import Q5.x_2;

import e0.k0_2;
import e0.m_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import r5.A_2;

import v.u0_2;
import v.x0_2;
import v.z0_2;

public final class ImageRequestLoader implements RequestHandler {
    public final k0_2 cachedState;
    public final z0_2 pending;
    public final m0.d_2 loader;

    public ImageRequestLoader(m0.d_2 loader) {
        this.loader = loader;
        this.pending = new z0_2();
        // Starts as null, so renderContent only registers a retry until a holder is stored.
        this.cachedState = s_2.D(null);
    }

    @Override
    public Object handle(ImageRequestContext imageRequestContext, x5.i_2 continuation) {
        CoroutineScopeHolder coroutineScopeHolder = new CoroutineScopeHolder(imageRequestContext);
        RequestLoadBlock block = new RequestLoadBlock(this, coroutineScopeHolder, null);
        u0_2 priority = u0_2.Default;
        // The request runs at Default priority through the pending object shared by all calls. A
        // suspended result is passed back unchanged so the caller suspends too; otherwise A_2.a is
        // returned.
        Object result = x_2.h(new x0_2(priority, this.pending, block, null), continuation);
        return result == w5.a_2.COROUTINE_SUSPENDED ? result : A_2.a;
    }

    public final void renderContent(F5.a_2 content, m_2 composer, int flags) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(723898654);
        // From ComposableLambda, flags is 6. If g(this) is true, dirty is 38 and 38 & 19 = 2, so T
        // is asked to run. If it is false, dirty is 22 and 22 & 19 = 18, which passes false.
        int dirty = flags | (composerImpl.g(this) ? 32 : 16);
        if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
            CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.cachedState.getValue();
            if (coroutineScopeHolder != null) {
                this.loader.d(coroutineScopeHolder, coroutineScopeHolder.context, content, composerImpl, 384);
            } else {
                v0_2 recomposeScope = composerImpl.u();
                if (recomposeScope != null) {
                    recomposeScope.d = new ScreenLambda(this, content, flags, 0);
                }
                return;
            }
        } else {
            composerImpl.W();
        }
        v0_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenLambda(this, content, flags, 1);
        }
    }
}

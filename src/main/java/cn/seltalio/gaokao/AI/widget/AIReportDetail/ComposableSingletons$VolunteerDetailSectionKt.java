/*
 * Keeps one shared, lazily usable function object for a fixed text label, built once when the
 * class loads. The object is an m0.d_2 created with the key -677548404 and a
 * ComposableSingletonDispatcher(4), exposed through a getter. renderMajorRemarkLabel runs the
 * label body directly.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import b0.z2;

import h1.s_2;

import r5.A_2;

import cn.seltalio.gaokao.AI.widget.AIPrefer.ComposableSingletonDispatcher;

public final class ComposableSingletons$VolunteerDetailSectionKt {
    public static final ComposableSingletons$VolunteerDetailSectionKt INSTANCE = new ComposableSingletons$VolunteerDetailSectionKt();

    /**
     * Created once in static initialisation, so every caller of the getter shares the same
     * instance.
     */
    private static F5.e_2 lambda_677548404 = new m0.d_2(-677548404, new ComposableSingletonDispatcher(4), false);

    public static A_2 renderMajorRemarkLabel(e0.m_2 composer, int i) {
        return lambda$677548404$lambda$0(composer, i);
    }

    private static final A_2 lambda$677548404$lambda$0(e0.m_2 composer, int i) {
        boolean shouldCompose;
        // Only the low two bits of i decide: i = 2 gives shouldCompose false, while i = 0, 1 or 3
        // give true.
        if ((i & 3) != 2) {
            shouldCompose = true;
        } else {
            shouldCompose = false;
        }
        e0.r_2 composerImpl = (e0.r_2) composer;
        // When T returns false, the text call is skipped and W is called instead, so z2.b runs
        // only on the true path.
        if (composerImpl.T(i & 1, shouldCompose)) {
            z2.b("\u4e13\u4e1a\u5907\u6ce8", null, 0L, 0L, s_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.W();
        }
        // Both paths return the same A_2.a value.
        return A_2.a;
    }

    public final F5.e_2 getLambda$_677548404$app_defaultChannelRelease() {
        return lambda_677548404;
    }
}

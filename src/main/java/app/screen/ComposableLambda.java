/*
 * Bundles several two-argument composable bodies into one class, chosen by kind. Kind 0 builds a
 * layout from a remembered modifier and an alignment, then runs block and
 * ImageRequestLoader.renderContent inside it. Kind 1 forwards to K0_2.b. Kind 2 forwards to
 * SchoolTypeContentKt.childItemSelectionContent, and any other kind forwards to
 * CommonDialogsKt.invokeConfirmActionContent. The four Object fields are cast to different types
 * in each case, so the kind passed to the constructor must match the values stored, or invoke
 * throws ClassCastException.
 */
package app.screen;

import B.n_2;

import D.o_2;

import J.p_2;

import Q0.Q_2;
import Q0.z_2;

import b0.F_2;
import b0.K0_2;
import b0.O2_2;
import b0.V1_2;

import cn.seltalio.gaokao.network.models.FilterItem;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;

import e0.b0_2;
import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.s_2;

import r5.A_2;

import s0.r_2;

public final class ComposableLambda implements F5.e_2 {
    public final int kind;
    public final Object stateHolder;
    public final Object content;
    public final r5.e_2 block;
    public final Object extra;


    public ComposableLambda(int kind, Object stateHolder, Object content, Object extra, r5.e_2 block) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.content = content;
        this.block = block;
        this.extra = extra;
    }


    /**
     * Always builds kind 1, the K0_2.b forwarding case.
     */
    public ComposableLambda(F_2 stateHolder, V1_2 content, O2_2 extra, m0.d_2 block, int flags) {
        this.kind = 1;
        this.stateHolder = stateHolder;
        this.content = content;
        this.extra = extra;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int changed = (Integer) obj2;
                // Skipping depends on the changed bits. For changed = 2 the low two bits equal 2
                // and shouldCompose is false; for 3 it is true. composer.T receives that flag plus
                // the low bit, and when it returns false the body is skipped through W.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                e0.r_2 composer = (e0.r_2) ((m_2) obj);
                if (composer.T(forceFlag, shouldCompose)) {
                    b0_2 mutableState = (b0_2) this.content;
                    Object remembered = composer.Q();
                    e0.e_2 emptyMarker = l_2.a;
                    // Comparing with the empty marker and storing through n0 creates the p_2
                    // wrapper once and reuses it on later passes. The o_2 callback below follows
                    // the same pattern.
                    if (remembered == emptyMarker) {
                        remembered = new p_2(5, mutableState);
                        composer.n0(remembered);
                    }
                    r_2 modifier = z_2.m((r_2) this.stateHolder, (F5.c_2) remembered);
                    Q_2 alignment = n_2.d(s0.c_2.a, true);
                    int hashCode = Long.hashCode(composer.T);
                    q0_2 compositionLocals = composer.m();
                    r_2 materializedModifier = s0.a_2.c(composer, modifier);
                    S0.h_2.t.getClass();
                    S0.f_2 factory = S0.g_2.b;
                    // Right after g0, composer.S chooses between l(factory) and q0. The five
                    // setter calls that follow apply the alignment, composition locals, hash and
                    // materialized modifier before block runs.
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    s_2.J(S0.g_2.f, composer, alignment);
                    s_2.J(S0.g_2.e, composer, compositionLocals);
                    s_2.y(composer, hashCode, S0.g_2.g);
                    s_2.F(composer, S0.g_2.h);
                    s_2.J(S0.g_2.d, composer, materializedModifier);
                    ((m0.d_2) this.block).invoke(composer, Integer.valueOf(0));
                    Object rememberedCallback = composer.Q();
                    if (rememberedCallback == emptyMarker) {
                        rememberedCallback = new o_2(7, mutableState);
                        composer.n0(rememberedCallback);
                    }
                    ImageRequestLoader imageRequestLoader = (ImageRequestLoader) this.extra;
                    imageRequestLoader.renderContent((F5.a_2) rememberedCallback, composer, 6);
                    // Paired with the g0 call above, so block and renderContent run between the
                    // two.
                    composer.q(true);
                } else {
                    composer.W();
                }
                return A_2.a;
            case 1:
                // The composer arrives as obj and obj2 is not used; the last argument comes from
                // s_2.M(3463).
                K0_2.b((F_2) this.stateHolder, (V1_2) this.content, (O2_2) this.extra, (m0.d_2) this.block, (m_2) obj, s_2.M(3463));
                return A_2.a;
            case 2:
                return SchoolTypeContentKt.childItemSelectionContent((F5.a_2) this.stateHolder, (FilterItem) this.content, (F5.c_2) this.block, (q0.p_2) this.extra, (m_2) obj, (Integer) obj2);
            default:
                return CommonDialogsKt.invokeConfirmActionContent((String) this.stateHolder, (String) this.content, (F5.a_2) this.block, (F5.a_2) this.extra, (m_2) obj, (Integer) obj2);
        }
    }
}

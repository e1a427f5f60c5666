/*
 * Builds a header made of an outer box node that holds a row node with an image loaded from a
 * bundled asset URI, followed by a spacer. AIAnalysisHeader opens the box and then the row inside
 * it. Before a node gets its children, the code sets that node's measure policy, local map,
 * composite key hash, update block and modifier. The row is closed first and the box second.
 * Whether or not the body runs, a recompose callback is stored that re-enters through
 * recomposeHeader.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.n_2;

import Q0.Q_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.Composer;
import e0.ComposerImpl;
import e0.q0_2;
import e0.s_2;
import e0.v0_2;

import r5.Unit;

import s0.Modifier;
import s0.a_2;
import s0.i_2;
import s0.o_2;

import v.y_2;

import z0.t_2;
import z0.z_2;

public final class AIAnalysisHeaderKt {
    public static final void AIAnalysisHeader(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(1758825671);
        // T gets the low bit of $changed and whether $changed is nonzero. When it returns false,
        // only W() is called and no node is written.
        if ($composer2.T($changed & 1, $changed != 0)) {
            o_2 modifier = o_2.a;
            Modifier modifierPadding = B.c_2.A(y_2.f(N0_2.f(1.0F, modifier), t_2.e, z_2.b), 16, 20);
            // Outer box node
            Q_2 measurePolicyBox = n_2.d(s0.c_2.a, false);
            int hashCodeBox = Long.hashCode($composer2.T);
            q0_2 localMapBox = $composer2.m();
            Modifier materializedBox = a_2.c($composer2, modifierPadding);
            S0.f_2 factory = S0.g_2.b;
            $composer2.g0();
            // When S is set, the node is built from factory with l; otherwise q0 is called
            // instead. The row below repeats this branch with the same factory.
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.q0();
            }
            S0.e_2 setMeasurePolicy = S0.g_2.f;
            // The setters run in a fixed order: measure policy, local map, key hash, update block,
            // then modifier. The row node keeps this order.
            s_2.J(setMeasurePolicy, $composer2, measurePolicyBox);
            S0.e_2 setLocalMap = S0.g_2.e;
            s_2.J(setLocalMap, $composer2, localMapBox);
            S0.e_2 setCompositeKeyHash = S0.g_2.g;
            s_2.y($composer2, hashCodeBox, setCompositeKeyHash);
            S0.d_2 updateBlock = S0.g_2.h;
            s_2.F($composer2, updateBlock);
            S0.e_2 setModifier = S0.g_2.d;
            s_2.J(setModifier, $composer2, materializedBox);
            // Inner row node holding the icon
            i_2 verticalAlignment = s0.c_2.k;
            J0_2 measurePolicyRow = H0_2.a(B.i_2.a, verticalAlignment, $composer2, 48);
            int hashCodeRow = Long.hashCode($composer2.T);
            q0_2 localMapRow = $composer2.m();
            Modifier materializedRow = a_2.c($composer2, modifier);
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.q0();
            }
            s_2.J(setMeasurePolicy, $composer2, measurePolicyRow);
            s_2.J(setLocalMap, $composer2, localMapRow);
            // This one call covers the key-hash setter and update block, which the box above sets
            // through separate y and F calls.
            StringBuilderHelpers.updateCompositeKey(hashCodeRow, $composer2, setCompositeKeyHash, $composer2, updateBlock);
            s_2.J(setModifier, $composer2, materializedRow);
            U2.h_2 imageRequestBuilder = new U2.h_2((Context) $composer2.k(AndroidCompositionLocals_androidKt.b));
            // Field c takes a file URI into the app's bundled assets, and it must be set before
            // a() builds the request.
            imageRequestBuilder.c = "file:///android_asset/AI/图标-AI-分析-64.png";
            // The built request, the label text and the modifier from N0_2.l(48, ...) go to
            // K2.r_2.b. 432 and 4088 are fixed integer flags passed unchanged.
            K2.r_2.b(imageRequestBuilder.a(), "AI分析", N0_2.l(48, modifier), null, null, $composer2, 432, 4088);
            B.c_2.i($composer2, N0_2.p(12, modifier));
            // The two q(true) calls close the row and then the box, one for each g0() opening
            // above. Leaving one out would leave a node open.
            $composer2.q(true);
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        v0_2 recomposeScope = $composer2.u();
        // The callback is stored only when u() returns a scope. It holds the original $changed and
        // the constant 12.
        if (recomposeScope != null) {
            recomposeScope.d = new A2.a_2($changed, 12);
        }
    }

    private static final Unit recomposeHeaderLambda(int $changed, Composer composer, int $force) {
        // $changed | 1 forces the low bit on before s_2.M, so for example 0 becomes 1 and 6
        // becomes 7.
        AIAnalysisHeader(composer, s_2.M($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that forwards all three arguments to recomposeHeaderLambda.
     */
    public static Unit recomposeHeader(int $changed, Composer composer, int $force) {
        return recomposeHeaderLambda($changed, composer, $force);
    }
}

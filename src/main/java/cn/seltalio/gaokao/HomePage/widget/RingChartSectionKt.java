/*
 * Draws a ring chart with a number and a caption centred over it. The outer box hosts the BanHuan
 * ring, and a column inside it stacks the count text above a fixed caption. Each optional argument
 * has a flag bit in defaults, and missing values are filled in only when the body runs. The
 * resolved count, values and labels, together with the original changed and defaults, are stored
 * on the scope so that RingChartSection$lambda$2 can call the function again. The preview and the
 * public invoke wrappers only forward to RingChartSection.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.N0_2;
import B.i_2;
import B.n_2;
import B.w_2;
import B.y_2;

import H5.a_2;

import Q0.Q_2;

import S0.f_2;
import S0.g_2;
import S0.h_2;

import b0.z2;

import cn.seltalio.gaokao.AI.widget.AIReportDetail.StrategyNavigationInvoker;
import cn.seltalio.gaokao.HomePage.BanHuanKt;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import java.util.List;

import lambdas.ComposableRestarter;

import r5.A_2;

import s0.j_2;
import s0.o_2;

import z0.t_2;
import z0.z_2;

public final class RingChartSectionKt {
    /**
     * In defaults, bit 1 marks count as defaulted, bit 2 marks values and bit 4 marks labels.
     * Passing 7 therefore ignores all three arguments.
     */
    public static final void RingChartSection(int count, List<Integer> values, List<String> labels, m_2 composer,
            int changed, int defaults) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(265069653);
        // For count, dirty takes 6 when count is defaulted. It takes 4 or 2, from
        // composerImpl.e(count), only when changed has nothing in its 0x6 slot; otherwise changed
        // is kept as it is.
        int countDefault = defaults & 1;
        int dirty;
        if (countDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.e(count) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int valuesDefault = defaults & 2;
        List chartValues;
        if (valuesDefault != 0) {
            dirty |= 0x30;
            chartValues = values;
        } else if ((changed & 0x30) == 0) {
            chartValues = values;
            dirty |= composerImpl.i(values) ? 32 : 16;
        } else {
            chartValues = values;
        }
        List chartLabels;
        // Skip the body when nothing relevant has changed
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            // Defaults apply only inside the body: count becomes 49, values becomes the list 4,
            // 41, 4, and labels becomes a fixed three-label list.
            if (countDefault != 0) {
                count = 49;
            }
            if (valuesDefault != 0) {
                chartValues = a_2.F(new Integer[]{4, 41, 4});
            }
            chartLabels = (defaults & 4) != 0
                    ? a_2.F(new String[]{"可冲刺", "可保底", "较稳妥"}) : labels;
            o_2 modifier = o_2.a;
            s0.r_2 boxModifier = B.c_2.B(N0_2.f(1.0F, modifier), 16, 0.0F, 2);
            Q_2 boxPolicy = n_2.d(s0.c_2.e, false);
            int boxHash = Long.hashCode(composerImpl.T);
            q0_2 boxLocalMap = composerImpl.m();
            s0.r_2 boxMaterialized = s0.a_2.c(composerImpl, boxModifier);
            h_2.t.getClass();
            f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.e_2 setMeasurePolicy = g_2.f;
            s_2.J(setMeasurePolicy, composerImpl, boxPolicy);
            S0.e_2 setLocalMap = g_2.e;
            s_2.J(setLocalMap, composerImpl, boxLocalMap);
            Integer boxHashKey = boxHash;
            S0.e_2 setHash = g_2.g;
            s_2.y(composerImpl, boxHashKey, setHash);
            S0.d_2 nodeUpdate = g_2.h;
            s_2.F(composerImpl, nodeUpdate);
            S0.e_2 setModifier = g_2.d;
            s_2.J(setModifier, composerImpl, boxMaterialized);
            float size = 240;
            float strokeWidth = 20;
            t_2[] colors = new t_2[3];
            colors[0] = new t_2(z_2.d(4294916144L));
            colors[1] = new t_2(z_2.d(4280450252L));
            colors[2] = new t_2(z_2.d(4279678309L));
            List colorList = a_2.F(colors);
            t_2[] secondaryColors = new t_2[3];
            secondaryColors[0] = new t_2(z_2.d(4294916144L));
            secondaryColors[1] = new t_2(z_2.d(4280450252L));
            secondaryColors[2] = new t_2(z_2.d(4279678309L));
            // The shift moves the values' state from the 0x30 slot into the 0x380 slot, which
            // matches chartValues as the third argument. For example, 32 << 3 gives 256. The ring
            // gets a size of 240 and a stroke of 20, and the same three colours are built twice
            // into separate lists.
            BanHuanKt.BanHuan_QPHvnyU(size, strokeWidth, chartValues, null, colorList, a_2.F(secondaryColors), null,
                    composerImpl, dirty << 3 & 0x380 | 0x36036, 72);
            s0.h_2 centerHorizontally = s0.c_2.n;
            s0.r_2 columnModifier = B.c_2.D(modifier, 0.0F, 0.0F, 0.0F, 0, 7);
            j_2 center = s0.c_2.h;
            s0.r_2 alignedModifier = B.s_2.b.b(columnModifier, center);
            y_2 columnPolicy = w_2.a(i_2.c, centerHorizontally, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.T);
            q0_2 columnLocalMap = composerImpl.m();
            s0.r_2 columnMaterialized = s0.a_2.c(composerImpl, alignedModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, columnPolicy);
            s_2.J(setLocalMap, composerImpl, columnLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(columnHash, composerImpl, setHash, composerImpl, nodeUpdate);
            s_2.J(setModifier, composerImpl, columnMaterialized);
            // The centre number is the count as plain decimal text, at size 36, above a size-12
            // caption.
            String countText = String.valueOf(count);
            long countSize = a4.h_2.L(36);
            h1.s_2 countWeight = h1.s_2.i;
            z2.b(countText, null, z_2.d(4281545523L), countSize, countWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 1597824, 0, 262058);
            long captionSize = a4.h_2.L(12);
            z2.b("适合我的大学", null, z_2.d(4288256409L), captionSize, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
            // These two q(true) calls pair with the two g0 calls above, the column's and the
            // box's. Adding or removing a g0 here needs a matching change to them.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
            chartLabels = labels;
        }
        // The stored count and lists are the resolved ones, but changed and defaults are the
        // originals. A rerun therefore repeats the same default filling.
        v0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new StrategyNavigationInvoker(count, chartValues, chartLabels, changed, defaults);
        }
    }

    private static final A_2 RingChartSection$lambda$2(int count, List values, List labels, int changed, int defaults,
            m_2 composer, int force) {
        // ORs bit 1 into changed before passing it through s_2.M. The force argument is not
        // forwarded.
        RingChartSection(count, values, labels, composer, s_2.M(changed | 1), defaults);
        return A_2.a;
    }

    private static final void RingChartSectionPreview(m_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(-1747734244);
        if (composerImpl.T(changed & 1, changed != 0)) {
            // Passes 0 and two nulls with defaults 7, so all three arguments are replaced: the
            // preview shows 49, the list 4, 41, 4 and the default labels.
            RingChartSection(0, null, null, composerImpl, 0, 7);
        } else {
            composerImpl.W();
        }
        v0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposableRestarter(changed, 8);
        }
    }

    private static final A_2 RingChartSectionPreview$lambda$3(int changed, m_2 composer, int force) {
        RingChartSectionPreview(composer, s_2.M(changed | 1));
        return A_2.a;
    }

    /**
     * Public entry points that forward to the private lambdas with their arguments unchanged.
     */
    public static A_2 invokeRingChartSection(int count, List values, List labels, int changed, int defaults,
            m_2 composer, int force) {
        return RingChartSection$lambda$2(count, values, labels, changed, defaults, composer, force);
    }

    public static A_2 invokeRingChartSectionPreview(int changed, m_2 composer, int force) {
        return RingChartSectionPreview$lambda$3(changed, composer, force);
    }
}

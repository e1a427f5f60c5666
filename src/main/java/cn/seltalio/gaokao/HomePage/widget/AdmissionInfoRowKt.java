/*
 * Draws one info row from a batch name, a form count, a rank and a percentage string. The
 * arguments are first folded into a `dirty` bitmask built from the caller's `changed` flags and
 * the `defaults` mask. That mask decides whether the layout is emitted or the else branch runs.
 * The outer row holds four nested rows, separated by weighted spacers and a divider. Every nested
 * row repeats the same sequence: build the policy, read the key hash and locals, prepare the
 * modifier, start the node, run the four setters, emit the children, then call q(true). At the
 * end, a lambda capturing the resolved arguments is stored on the restart scope when u() returns
 * one.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.H0_2;
import B.J0_2;
import B.L0_2;
import B.N0_2;
import B.n_2;
import B.s_2;

import F5.a_2;

import S0.f_2;
import S0.g_2;
import S0.h_2;

import b0.z0_2;
import b0.z2;

import cn.seltalio.gaokao.AI.ScreenValueSupplier;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.v0_2;

import r5.A_2;

import s0.i_2;
import s0.o_2;

import v.y_2;

import z.j_2;

import z0.L_2;
import z0.z_2;

/**
 * Holds only static functions, with no fields or instance state.
 */
public final class AdmissionInfoRowKt {
    public static final void AdmissionInfoRow(String batch, boolean hasBatch, int formCount, int rank,
            String beatPercent, a_2 onBatchClick, a_2 onFormsClick, m_2 composer, int changed, int defaults) {
        // Each parameter owns a two-bit slot in `dirty`, spaced three bits apart: bits 1–2 for
        // batch, 4–5 for hasBatch, 7–8, 10–11, 13–14, 16–17 and 19–20 for the rest. Bit 0 is left
        // separate.
        int dirty = changed;
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(-165671446);
        // Bit 0 of `defaults` means batch was omitted. Its slot is then filled with 6, and the
        // real default is substituted only inside the emit branch.
        int batchDefault = defaults & 1;
        String batchValue;
        if (batchDefault != 0) {
            dirty = changed | 6;
            batchValue = batch;
        } else if ((changed & 6) == 0) {
            batchValue = batch;
            // When the caller left the slot at zero, the result of g(batch) picks 4 (bit 2) or 2
            // (bit 1) for it. A slot the caller already filled is kept as given.
            dirty = (composerImpl.g(batch) ? 4 : 2) | changed;
        } else {
            batchValue = batch;
        }
        int hasBatchDefault = defaults & 2;
        // The following blocks repeat the same pattern, each with its own mask bit and slot: 0x30,
        // 0x180, 0xc00 and 0x6000. The int parameters are checked through e() and the strings
        // through g().
        if (hasBatchDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(hasBatch) ? 32 : 16;
        }
        int formCountDefault = defaults & 4;
        if (formCountDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.e(formCount) ? 256 : 128;
        }
        int rankDefault = defaults & 8;
        if (rankDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(rank) ? 2048 : 1024;
        }
        int percentDefault = defaults & 0x10;
        String percentValue;
        if (percentDefault != 0) {
            dirty |= 0x6000;
            percentValue = beatPercent;
        } else if ((changed & 0x6000) == 0) {
            percentValue = beatPercent;
            dirty |= composerImpl.g(beatPercent) ? 16384 : 8192;
        } else {
            percentValue = beatPercent;
        }
        // The two lambda parameters are checked through i() instead. Their slot values are
        // 131072/65536 (0x20000/0x10000) and 1048576/524288.
        int batchClickDefault = defaults & 0x20;
        a_2 batchClick;
        if (batchClickDefault != 0) {
            dirty |= 0x30000;
            batchClick = onBatchClick;
        } else {
            batchClick = onBatchClick;
            if ((changed & 0x30000) == 0) {
                dirty |= composerImpl.i(onBatchClick) ? 131072 : 65536;
            }
        }
        int formsClickDefault = defaults & 0x40;
        a_2 formsClick;
        if (formsClickDefault != 0) {
            dirty |= 0x180000;
            formsClick = onFormsClick;
        } else {
            formsClick = onFormsClick;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.i(onFormsClick) ? 1048576 : 524288;
            }
        }
        // 0x92493 keeps bit 0 plus the low bit of all seven slots, and 599186 is that mask with
        // bit 0 cleared. Example: slots filled with 2, 16, 128, 1024, 8192, 65536 and 524288, with
        // bit 0 clear, sum to exactly 599186, so the second argument is false.
        if (composerImpl.T(dirty & 1, (dirty & 0x92493) != 599186)) {
            // Defaults replace only the values whose `defaults` bit is set: 99 forms, rank 112,
            // "99%" and a fixed batch string. When the else branch runs, the caller's values are
            // captured unchanged.
            batchValue = batchDefault != 0 ? "\u672c\u79d1\u6279" : batchValue;
            hasBatch = hasBatchDefault != 0 ? true : hasBatch;
            formCount = formCountDefault != 0 ? 99 : formCount;
            rank = rankDefault != 0 ? 112 : rank;
            percentValue = percentDefault != 0 ? "99%" : percentValue;
            // Each Q() result is compared with this sentinel. When they match, a new
            // ScreenValueSupplier is built and passed to n0; otherwise the returned object is cast
            // to a_2 and used.
            e0.e_2 empty = l_2.a;
            if (batchClickDefault != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    // The two click defaults differ only in the int given to ScreenValueSupplier,
                    // 22 here and 23 below.
                    remembered = new ScreenValueSupplier(22);
                    composerImpl.n0(remembered);
                }
                batchClick = (a_2) remembered;
            }
            if (formsClickDefault != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    remembered = new ScreenValueSupplier(23);
                    composerImpl.n0(remembered);
                }
                formsClick = (a_2) remembered;
            }
            // The same 16 is reused for the first padding call, for each icon's N0_2.l size and
            // for each divider's N0_2.h call.
            float spacing = 16;
            o_2 modifierCompanion = o_2.a;
            s0.r_2 rowModifier = B.c_2.B(N0_2.f(1.0F, B.c_2.B(modifierCompanion, spacing, 0.0F, 2)), 0.0F, 12, 1);
            i_2 centerVertically = s0.c_2.k;
            s_2 horizontalArrangement = B.i_2.a;
            J0_2 rowPolicy = H0_2.a(horizontalArrangement, centerVertically, composerImpl, 48);
            // The key hash is read before g0() starts the node, then applied through setKeyHash
            // once the node exists.
            int keyHash = Long.hashCode(composerImpl.T);
            q0_2 locals = composerImpl.m();
            s0.r_2 materialized = s0.a_2.c(composerImpl, rowModifier);
            h_2.t.getClass();
            f_2 nodeFactory = g_2.b;
            // When S is true, the node is created from nodeFactory through l(); otherwise q0() is
            // called. The nested rows branch the same way.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            // The setters run in a fixed order: measure policy, locals, key hash with its update
            // block, then modifier. The nested rows repeat that order, with
            // StringBuilderHelpers.updateCompositeKeyHash covering the key-hash step.
            S0.e_2 setMeasurePolicy = g_2.f;
            e0.s_2.J(setMeasurePolicy, composerImpl, rowPolicy);
            S0.e_2 setLocals = g_2.e;
            e0.s_2.J(setLocals, composerImpl, locals);
            Integer keyHashBoxed = keyHash;
            S0.e_2 setKeyHash = g_2.g;
            e0.s_2.y(composerImpl, keyHashBoxed, setKeyHash);
            S0.d_2 updateBlock = g_2.h;
            e0.s_2.F(composerImpl, updateBlock);
            S0.e_2 setModifier = g_2.d;
            e0.s_2.J(setModifier, composerImpl, materialized);

            // Batch column: batch name with an expand icon, clickable
            Object interaction = composerImpl.Q();
            s0.r_2 batchModifier = y_2.m(modifierCompanion,
                    (j_2) (interaction == empty ? StringBuilderHelpers.createAndFill(composerImpl) : interaction), null,
                    false, null, batchClick, 28);
            J0_2 batchPolicy = H0_2.a(horizontalArrangement, centerVertically, composerImpl, 48);
            int batchKeyHash = Long.hashCode(composerImpl.T);
            q0_2 batchLocals = composerImpl.m();
            s0.r_2 batchMaterialized = s0.a_2.c(composerImpl, batchModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            e0.s_2.J(setMeasurePolicy, composerImpl, batchPolicy);
            e0.s_2.J(setLocals, composerImpl, batchLocals);
            StringBuilderHelpers.updateCompositeKeyHash(batchKeyHash, composerImpl, setKeyHash, composerImpl, updateBlock);
            e0.s_2.J(setModifier, composerImpl, batchMaterialized);
            // When hasBatch is false, the text is "-" and no icon is drawn. Each branch passes its
            // own constant to c0, and q(false) follows both branches.
            String batchText = hasBatch ? batchValue : "-";
            long batchTextSize = a4.h_2.L(12);
            z2.b(batchText, null, z_2.d(4281545523L), batchTextSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 24960, 0, 262122);
            if (hasBatch) {
                composerImpl.c0(-1036186544);
                F0.f_2 expandIcon = q6.l_2.j();
                long iconTint = z_2.d(4288256409L);
                z0_2.b(expandIcon, "\u5c55\u5f00", N0_2.l(spacing, modifierCompanion), iconTint, composerImpl, 3504, 0);
            } else {
                composerImpl.c0(-1038358032);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            L0_2 rowScope = L0_2.a;
            // Weighted spacers with weight 1 sit on both sides of the divider, so it stays centred
            // between equal flexible gaps.
            n_2.a(rowScope.b(1.0F, modifierCompanion, true), composerImpl, 0);
            float dividerWidth = 1;
            // dividerWidth goes to N0_2.p and spacing to N0_2.h. y_2.f then applies the divider
            // color with rectangleShape.
            s0.r_2 dividerModifier = N0_2.h(spacing, N0_2.p(dividerWidth, modifierCompanion));
            long dividerColor = z_2.d(4292927712L);
            L_2 rectangleShape = z_2.b;
            n_2.a(y_2.f(dividerModifier, dividerColor, rectangleShape), composerImpl, 6);
            n_2.a(rowScope.b(1.0F, modifierCompanion, true), composerImpl, 0);

            // Forms column: form count with an expand icon, clickable
            Object formsInteraction = composerImpl.Q();
            s0.r_2 formsModifier = y_2.m(modifierCompanion,
                    (j_2) (formsInteraction == empty ? StringBuilderHelpers.createAndFill(composerImpl) : formsInteraction),
                    null, false, null, formsClick, 28);
            J0_2 formsPolicy = H0_2.a(horizontalArrangement, centerVertically, composerImpl, 48);
            int formsKeyHash = Long.hashCode(composerImpl.T);
            q0_2 formsLocals = composerImpl.m();
            s0.r_2 formsMaterialized = s0.a_2.c(composerImpl, formsModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            e0.s_2.J(setMeasurePolicy, composerImpl, formsPolicy);
            e0.s_2.J(setLocals, composerImpl, formsLocals);
            StringBuilderHelpers.updateCompositeKeyHash(formsKeyHash, composerImpl, setKeyHash, composerImpl, updateBlock);
            e0.s_2.J(setModifier, composerImpl, formsMaterialized);
            // The count is printed with no formatting, so a negative value shows its minus sign.
            String formCountText = String.valueOf(formCount);
            long formCountSize = a4.h_2.L(14);
            h1.s_2 bold = h1.s_2.i;
            z2.b(formCountText, null, z_2.d(4281545523L), formCountSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 1597824, 0, 262058);
            long formsLabelSize = a4.h_2.L(12);
            z2.b("\u5f20\u5fd7\u613f\u8868", null, z_2.d(4284900966L), formsLabelSize, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
            F0.f_2 formsExpandIcon = q6.l_2.j();
            long formsIconTint = z_2.d(4288256409L);
            z0_2.b(formsExpandIcon, "\u5c55\u5f00", N0_2.l(spacing, modifierCompanion), formsIconTint, composerImpl,
                    3504, 0);
            // The forms row ends here. The rank row follows directly, with no divider between
            // them.
            composerImpl.q(true);

            // Rank row
            s0.r_2 rankModifier = B.c_2.D(modifierCompanion, 4, 0.0F, 0.0F, 0.0F, 14);
            J0_2 rankPolicy = H0_2.a(horizontalArrangement, centerVertically, composerImpl, 48);
            int rankKeyHash = Long.hashCode(composerImpl.T);
            q0_2 rankLocals = composerImpl.m();
            s0.r_2 rankMaterialized = s0.a_2.c(composerImpl, rankModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            e0.s_2.J(setMeasurePolicy, composerImpl, rankPolicy);
            e0.s_2.J(setLocals, composerImpl, rankLocals);
            StringBuilderHelpers.updateCompositeKeyHash(rankKeyHash, composerImpl, setKeyHash, composerImpl, updateBlock);
            e0.s_2.J(setModifier, composerImpl, rankMaterialized);
            String rankText = String.valueOf(rank);
            long rankSize = a4.h_2.L(14);
            z2.b(rankText, null, z_2.d(4281545523L), rankSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 1597824, 0, 262058);
            long rankLabelSize = a4.h_2.L(12);
            z2.b("\u4f4d", null, z_2.d(4284900966L), rankLabelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 24966, 0, 262122);
            // After the rank row, the spacer–divider–spacer trio is rebuilt inline with the same
            // values as the first one.
            composerImpl.q(true);
            n_2.a(rowScope.b(1.0F, modifierCompanion, true), composerImpl, 0);
            n_2.a(y_2.f(N0_2.h(spacing, N0_2.p(dividerWidth, modifierCompanion)), z_2.d(4292927712L), rectangleShape),
                    composerImpl, 6);
            n_2.a(rowScope.b(1.0F, modifierCompanion, true), composerImpl, 0);

            // Percentile row
            J0_2 percentPolicy = H0_2.a(horizontalArrangement, centerVertically, composerImpl, 48);
            int percentKeyHash = Long.hashCode(composerImpl.T);
            q0_2 percentLocals = composerImpl.m();
            s0.r_2 percentMaterialized = s0.a_2.c(composerImpl, modifierCompanion);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            e0.s_2.J(setMeasurePolicy, composerImpl, percentPolicy);
            e0.s_2.J(setLocals, composerImpl, percentLocals);
            StringBuilderHelpers.updateCompositeKeyHash(percentKeyHash, composerImpl, setKeyHash, composerImpl,
                    updateBlock);
            e0.s_2.J(setModifier, composerImpl, percentMaterialized);
            long provinceLabelSize = a4.h_2.L(12);
            z2.b("\u8d85\u8fc7\u672c\u7701", null, z_2.d(4284900966L), provinceLabelSize, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
            long percentSize = a4.h_2.L(14);
            // The shift moves the beatPercent slot (bits 13–14) down to bits 1–2, and 0xe keeps
            // bits 1–3, so this text's first flag slot carries the beatPercent state. Example: a
            // slot of 16384 becomes 4.
            z2.b(percentValue, null, z_2.d(4294916144L), percentSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, dirty >> 12 & 0xe | 0x186180, 0, 262058);
            long candidateLabelSize = a4.h_2.L(12);
            z2.b("\u8003\u751f", null, z_2.d(4284900966L), candidateLabelSize, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
            // The first q(true) ends the percentage row; the second ends the outer row started at
            // the top.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        v0_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // Several parameters were reassigned above, so they are copied into effectively final
            // locals that the lambda can capture.
            String finalBatch = batchValue;
            boolean finalHasBatch = hasBatch;
            int finalFormCount = formCount;
            int finalRank = rank;
            String finalPercent = percentValue;
            a_2 finalBatchClick = batchClick;
            a_2 finalFormsClick = formsClick;
            // The lambda passes the original `changed` and `defaults` back in, and the force
            // argument is dropped by the callee.
            restartScope.d = (nextComposer, force) -> AdmissionInfoRow$lambda$11(finalBatch, finalHasBatch,
                    finalFormCount, finalRank, finalPercent, finalBatchClick, finalFormsClick, changed, defaults,
                    (m_2) nextComposer, (Integer) force);
        }
    }

    /**
     * Has no side effects and only returns A_2.a. It is reached through defaultBatchClick.
     */
    private static final A_2 AdmissionInfoRow$lambda$1$lambda$0() {
        return A_2.a;
    }

    /**
     * Calls AdmissionInfoRow again with the same arguments and defaults mask. The `changed` value
     * has bit 0 set and goes through e0.s_2.M; `force` is unused.
     */
    private static final A_2 AdmissionInfoRow$lambda$11(String batch, boolean hasBatch, int formCount, int rank,
            String beatPercent, a_2 onBatchClick, a_2 onFormsClick, int changed, int defaults, m_2 composer,
            int force) {
        AdmissionInfoRow(batch, hasBatch, formCount, rank, beatPercent, onBatchClick, onFormsClick, composer,
                e0.s_2.M(changed | 1), defaults);
        return A_2.a;
    }

    /**
     * Same as the batch variant: no side effects, returns A_2.a, reached through
     * defaultFormsClick.
     */
    private static final A_2 AdmissionInfoRow$lambda$3$lambda$2() {
        return A_2.a;
    }

    /**
     * Public access to the batch-click lambda body.
     */
    public static A_2 defaultBatchClick() {
        return AdmissionInfoRow$lambda$1$lambda$0();
    }

    /**
     * Public access to the forms-click lambda body.
     */
    public static A_2 defaultFormsClick() {
        return AdmissionInfoRow$lambda$3$lambda$2();
    }
}

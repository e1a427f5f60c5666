/*
 * Draws the home-page action area: an edit image on top, then a node holding two weighted image
 * boxes, each with overlaid text, with the four click callbacks wired to them. The single
 * composable takes six parameters whose change state and default use are packed into $changed and
 * $default. Defaulted callbacks are replaced by remembered ScreenValueSupplier instances, and a
 * defaulted response or hasPlan is replaced by null or false. The plan box's click target and text
 * depend on hasPlan and on whether a response is present. restartActionButtonsRow re-enters the
 * composable with captured arguments.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.n_2;
import B.r0_2;
import B.w_2;
import B.y_2;

import F5.a_2;

import J.x_2;

import Q0.Q_2;
import Q0.X;

import S0.f_2;
import S0.g_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.ScreenValueSupplier;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;
import cn.seltalio.gaokao.network.models.AspirationList2026Response;

import e0.e1_2;
import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import r5.A_2;

import s0.h_2;
import s0.o_2;

import z.j_2;

import z0.z_2;

public final class ActionButtonsRowKt {
    /**
     * In $default, bits 1, 2, 4, 8, 0x10 and 0x20 mark the six parameters in order as defaulted.
     * $changed and $dirty hold one slot per parameter, at 0x6, 0x30, 0x180, 0xc00, 0x6000 and
     * 0x30000, plus bit 0.
     */
    public static final void ActionButtonsRow(a_2 onGenerateClick, a_2 onEditClick, a_2 onPlanClick, a_2 onFillClick,
            AspirationList2026Response response, boolean hasPlan, m_2 composer, int $changed, int $default) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(1293028899);
        // A defaulted parameter fills its whole slot (6 here). A slot already set in $changed is
        // copied as is. An empty slot gets 4 or 2, chosen by the result of i on the argument.
        int generateMask = $default & 1;
        int $dirty;
        a_2 generateClick;
        if (generateMask != 0) {
            $dirty = $changed | 6;
            generateClick = onGenerateClick;
        } else if (($changed & 6) == 0) {
            generateClick = onGenerateClick;
            $dirty = (composerImpl.i(onGenerateClick) ? 4 : 2) | $changed;
        } else {
            generateClick = onGenerateClick;
            $dirty = $changed;
        }
        // The same three-way rule repeats for each later slot, shifted by three bits: 0x30 with 32
        // or 16, 0x180 with 256 or 128, and 0xc00 with 2048 or 1024.
        int editMask = $default & 2;
        a_2 editClick;
        if (editMask != 0) {
            $dirty |= 0x30;
            editClick = onEditClick;
        } else if (($changed & 0x30) == 0) {
            editClick = onEditClick;
            $dirty |= composerImpl.i(onEditClick) ? 32 : 16;
        } else {
            editClick = onEditClick;
        }
        int planMask = $default & 4;
        a_2 planClick;
        if (planMask != 0) {
            $dirty |= 0x180;
            planClick = onPlanClick;
        } else if (($changed & 0x180) == 0) {
            planClick = onPlanClick;
            $dirty |= composerImpl.i(onPlanClick) ? 256 : 128;
        } else {
            planClick = onPlanClick;
        }
        int fillMask = $default & 8;
        a_2 fillClick;
        if (fillMask != 0) {
            $dirty |= 0xc00;
            fillClick = onFillClick;
        } else if (($changed & 0xc00) == 0) {
            fillClick = onFillClick;
            $dirty |= composerImpl.i(onFillClick) ? 2048 : 1024;
        } else {
            fillClick = onFillClick;
        }
        // response is tested with g and hasPlan with h instead of i, but their slots follow the
        // same pattern, with 16384 or 8192 and 131072 or 65536.
        int responseMask = $default & 0x10;
        if (responseMask != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composerImpl.g(response) ? 16384 : 8192;
        }
        int hasPlanMask = $default & 0x20;
        if (hasPlanMask != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composerImpl.h(hasPlan) ? 131072 : 65536;
        }
        AspirationList2026Response currentResponse;
        // 0x12493 keeps bit 0 plus the low bit of every slot, and 74898 is that mask without bit
        // 0. The second argument is therefore false only when bit 0 is clear and every slot has
        // its low bit set. Example: slots at 2, 16, 128, 1024, 8192 and 65536 give 74898 and
        // false, while slot 0 at 4 instead gives 74896 and true. A defaulted slot (6) has that low
        // bit set, so it counts like 2.
        if (composerImpl.T($dirty & 1, ($dirty & 0x12493) != 74898)) {
            e0.e_2 empty = l_2.a;
            // Each defaulted callback takes the value Q returns, unless that value is the marker
            // held in empty. In that case a new ScreenValueSupplier (codes 18 to 21, one per
            // callback) is made and passed to n0 before being used.
            if (generateMask != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    remembered = new ScreenValueSupplier(18);
                    composerImpl.n0(remembered);
                }
                generateClick = (a_2) remembered;
            }
            if (editMask != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    remembered = new ScreenValueSupplier(19);
                    composerImpl.n0(remembered);
                }
                editClick = (a_2) remembered;
            }
            if (planMask != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    remembered = new ScreenValueSupplier(20);
                    composerImpl.n0(remembered);
                }
                planClick = (a_2) remembered;
            }
            if (fillMask != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == empty) {
                    remembered = new ScreenValueSupplier(21);
                    composerImpl.n0(remembered);
                }
                fillClick = (a_2) remembered;
            }
            // These resolved values, not the raw arguments, drive the click choice, the text
            // branch and the values stored at the end.
            currentResponse = responseMask != 0 ? null : response;
            hasPlan = hasPlanMask != 0 ? false : hasPlan;
            e1_2 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composerImpl.k(localContext);
            B.d_2 top = i_2.c;
            h_2 start = s0.c_2.m;
            y_2 columnPolicy = w_2.a(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            q0_2 localMap = composerImpl.m();
            o_2 modifier = o_2.a;
            s0.r_2 materialized = s0.a_2.c(composerImpl, modifier);
            S0.h_2.t.getClass();
            f_2 nodeFactory = g_2.b;
            // g0 opens the node. When S is true the node comes from nodeFactory through l,
            // otherwise q0 runs; every nested node below repeats this open step.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            // The setters run in a fixed order: measure policy, local map, key hash with
            // applyUpdates, then modifier. The nested nodes reuse the same setter objects in the
            // same order, with applyKeyHash covering the key-hash step.
            S0.e_2 setMeasurePolicy = g_2.f;
            s_2.J(setMeasurePolicy, composerImpl, columnPolicy);
            S0.e_2 setLocalMap = g_2.e;
            s_2.J(setLocalMap, composerImpl, localMap);
            Integer boxedKeyHash = keyHash;
            S0.e_2 setKeyHash = g_2.g;
            s_2.y(composerImpl, boxedKeyHash, setKeyHash);
            S0.d_2 applyUpdates = g_2.h;
            s_2.F(composerImpl, applyUpdates);
            S0.e_2 setModifier = g_2.d;
            s_2.J(setModifier, composerImpl, materialized);
            // First child is the edit image. Its modifier gets editClick and an interaction source
            // taken from Q, or from newInteractionSource when Q returns the empty marker.
            U2.h_2 editImageBuilder = new U2.h_2((Context) composerImpl.k(localContext));
            editImageBuilder.c = "file:///android_asset/homePage/\u6309\u94ae-\u667a\u80fd\u586b\u62a5\u5fd7\u613f.png";
            U2.i_2 editImage = editImageBuilder.a();
            float horizontalPadding = 16;
            s0.r_2 editModifier = N0_2.f(1.0F, B.c_2.B(modifier, horizontalPadding, 0.0F, 2));
            Object editInteraction = composerImpl.Q();
            K2.r_2.b(editImage, "\u4fee\u6539\u6210\u7ee9",
                    v.y_2.m(editModifier, (j_2) (editInteraction == empty ? StringBuilderHelpers.newInteractionSource(composerImpl) : editInteraction), null, false, null,
                    editClick, 28), Q0.h_2.a, null, composerImpl, 1572912, 4024);
            // Second child is a node built with rowPolicy that holds the plan box and then the
            // generate box, each given r0_2 of 1.0 with true.
            s0.r_2 rowModifier = N0_2.h(91, B.c_2.A(N0_2.f(1.0F, modifier), horizontalPadding, 8));
            J0_2 rowPolicy = H0_2.a(i_2.j(12), s0.c_2.j, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            q0_2 rowLocalMap = composerImpl.m();
            s0.r_2 rowMaterialized = s0.a_2.c(composerImpl, rowModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, rowPolicy);
            s_2.J(setLocalMap, composerImpl, rowLocalMap);
            StringBuilderHelpers.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdates);
            s_2.J(setModifier, composerImpl, rowMaterialized);
            // With the literal weight 1.0 the positive check passes and the clamp keeps 1.0, so
            // planWeight is r0_2(1.0, true); the generate box below repeats this.
            if (!(1.0F > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            r0_2 planWeight = new r0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Object planInteraction = composerImpl.Q();
            // Click target: fillClick when hasPlan is true and currentResponse is null, planClick
            // otherwise. Example: hasPlan true with no response gives fillClick, while hasPlan
            // true with a response, or hasPlan false, gives planClick.
            s0.r_2 planModifier = v.y_2.m(planWeight, (j_2) (planInteraction == empty ? StringBuilderHelpers.newInteractionSource(composerImpl) : planInteraction), null, false,
                    null, hasPlan && currentResponse == null ? fillClick : planClick, 28);
            s0.j_2 topStart = s0.c_2.a;
            Q_2 planBoxPolicy = n_2.d(topStart, false);
            int planKeyHash = Long.hashCode(composerImpl.T);
            q0_2 planLocalMap = composerImpl.m();
            s0.r_2 planMaterialized = s0.a_2.c(composerImpl, planModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, planBoxPolicy);
            s_2.J(setLocalMap, composerImpl, planLocalMap);
            StringBuilderHelpers.applyKeyHash(planKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdates);
            s_2.J(setModifier, composerImpl, planMaterialized);
            // The plan box holds its image, sized with N0_2.c(1.0F) and contentScale, and then a
            // text column aligned through boxScope with centerStart and padding 15.
            U2.h_2 planImageBuilder = new U2.h_2(context);
            planImageBuilder.c = "file:///android_asset/homePage/HomePageNew/\u6309\u94ae-\u6211\u7684\u5fd7\u613f\u8868.png";
            U2.i_2 planImage = planImageBuilder.a();
            s0.r_2 fillSize = N0_2.c(1.0F, modifier);
            X contentScale = Q0.h_2.b;
            K2.r_2.b(planImage, "\u6211\u7684\u5fd7\u613f\u8868", fillSize, contentScale, null, composerImpl, 1573296, 4024);
            s0.j_2 centerStart = s0.c_2.g;
            B.s_2 boxScope = B.s_2.b;
            s0.r_2 alignedModifier = boxScope.b(modifier, centerStart);
            float textPadding = 15;
            s0.r_2 textColumnModifier = N0_2.p(170, B.c_2.A(alignedModifier, textPadding, textPadding));
            y_2 textColumnPolicy = w_2.a(top, start, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.T);
            q0_2 textLocalMap = composerImpl.m();
            s0.r_2 textMaterialized = s0.a_2.c(composerImpl, textColumnModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, textColumnPolicy);
            s_2.J(setLocalMap, composerImpl, textLocalMap);
            StringBuilderHelpers.applyKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdates);
            s_2.J(setModifier, composerImpl, textMaterialized);
            // List name with fill progress, a hint about generated lists, or a prompt to enter scores
            if (hasPlan && currentResponse != null) {
                composerImpl.c0(-660992673);
                String name = currentResponse.getName();
                // A null name falls back to the same string the plan image uses as its content
                // description.
                String title = name == null ? "\u6211\u7684\u5fd7\u613f\u8868" : name;
                z2.b(title, null, 0L, a4.h_2.L(12), null, null, 0L, null, null, a4.h_2.L(12), 0, false, 0, 1, null, null,
                        composerImpl, 24576, 196656, 227310);
                Integer totalAccount = currentResponse.getTotalAccount();
                // Missing counts default to 0 filled and 45 maximum, so a response with neither
                // count calls formatRatio(0, 45, prefix, "/"). A response with totalAccount 12 and
                // maxAccount 60 calls formatRatio(12, 60, prefix, "/").
                int total = totalAccount != null ? totalAccount.intValue() : 0;
                Integer maxAccount = currentResponse.getMaxAccount();
                String progress = StringBuilderHelpers.formatRatio(total, maxAccount != null ? maxAccount.intValue() : 45,
                        "\u5df2\u586b\u5199 ", "/");
                long fontSize = a4.h_2.L(10);
                z2.b(progress, null, z_2.d(4288256409L), fontSize, null, null, 0L, null, null, a4.h_2.L(10), 0, false, 1, 0, null,
                        null, composerImpl, 24960, 24624, 243690);
                composerImpl.q(false);
            } else if (hasPlan) {
                composerImpl.c0(-660607219);
                long fontSize = a4.h_2.L(10);
                long lineHeight = a4.h_2.L(12);
                z2.b("\u4f60\u5728\u667a\u80fd\u586b\u62a5\u4e2d\u751f\u6210\u7684\u5fd7\u613f\u8868\u4f1a\u5728\u8fd9\u91cc\u5c55\u793a",
                        null, z_2.d(4284900966L), fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 1, null, null, composerImpl,
                        24966, 196656, 227306);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-660403146);
                long fontSize = a4.h_2.L(10);
                long lineHeight = a4.h_2.L(12);
                z2.b("\u586b\u5199\u4f60\u7684\u5206\u6570\u4fe1\u606f\uff0c\u751f\u6210\u4e13\u5c5e\u5fd7\u613f\u8868",
                        null, z_2.d(4284900966L), fontSize, null, null, 0L, null, null, lineHeight, 0, false, 2, 0, null, null, composerImpl,
                        24966, 24624, 243690);
                composerImpl.q(false);
            }
            // These two q(true) calls follow the text column and the plan box, matching the two g0
            // calls made for them; the generate box opens after them.
            composerImpl.q(true);
            composerImpl.q(true);
            if (!(1.0F > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            r0_2 generateWeight = new r0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Object generateInteraction = composerImpl.Q();
            // The generate box always uses generateClick, whether passed in or defaulted, with its
            // own interaction source from Q or newInteractionSource.
            s0.r_2 generateModifier = v.y_2.m(generateWeight, (j_2) (generateInteraction == empty ? StringBuilderHelpers.newInteractionSource(composerImpl) : generateInteraction), null, false,
                    null, generateClick, 28);
            Q_2 generateBoxPolicy = n_2.d(topStart, false);
            int generateKeyHash = Long.hashCode(composerImpl.T);
            q0_2 generateLocalMap = composerImpl.m();
            s0.r_2 generateMaterialized = s0.a_2.c(composerImpl, generateModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, generateBoxPolicy);
            s_2.J(setLocalMap, composerImpl, generateLocalMap);
            StringBuilderHelpers.applyKeyHash(generateKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdates);
            // materializeAndNewImageBuilder is called where the other nodes call the modifier
            // setter, taking generateMaterialized, setModifier and context, and it returns the
            // builder for the generate image.
            U2.h_2 generateImageBuilder = ComposeUtils.materializeAndNewImageBuilder(composerImpl, generateMaterialized, setModifier, context);
            generateImageBuilder.c = "file:///android_asset/homePage/HomePageNew/\u6309\u94ae-\u751f\u6210\u5b9a\u5236\u65b9\u6848.png";
            K2.r_2.b(generateImageBuilder.a(), "\u751f\u6210\u5b9a\u5236\u65b9\u6848", N0_2.c(1.0F, modifier), contentScale, null, composerImpl, 1573296, 4024);
            long fontSize = a4.h_2.L(10);
            long textColor = z_2.d(4284900966L);
            // The caption gets the same centerStart alignment and 15 padding as the plan box's
            // text column.
            z2.b("\u9009\u62e9\u76ee\u6807\u4e13\u4e1a\u3001\u5927\u5b66\u3001\u57ce\u5e02\uff0c\u9886\u53d6\u4e13\u5c5e\u5fd7\u613f\u62a5\u544a",
                    B.c_2.A(boxScope.b(modifier, centerStart), textPadding, textPadding), textColor, fontSize, null, null, 0L, null, null, a4.h_2.L(12), 0, false, 0, 0,
                    null, null, composerImpl, 24966, 48, 260072);
            ComposeUtils.setTripleFlags(composerImpl, true, true, true);
        } else {
            // When T returns false, W is called and every argument is kept as given, so the values
            // stored below are the unresolved ones.
            composerImpl.W();
            currentResponse = response;
        }
        // When u returns a scope, an x_2 holding the callbacks, response, hasPlan and the original
        // $changed and $default goes into its d field. When u returns null, nothing is stored.
        v0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new x_2(generateClick, editClick, planClick, fillClick, currentResponse, hasPlan, $changed, $default);
        }
    }

    private static final A_2 ActionButtonsRow$lambda$1$lambda$0() {
        return A_2.a;
    }

    /**
     * Re-entry path: it sets bit 0 of $changed before passing it through M, and it passes $default
     * unchanged, so parameters defaulted on the first call are defaulted again.
     */
    private static final A_2 ActionButtonsRow$lambda$16(a_2 onGenerateClick, a_2 onEditClick, a_2 onPlanClick, a_2 onFillClick,
            AspirationList2026Response response, boolean hasPlan, int $changed, int $default, m_2 composer, int force) {
        ActionButtonsRow(onGenerateClick, onEditClick, onPlanClick, onFillClick, response, hasPlan, composer, s_2.M($changed | 1), $default);
        return A_2.a;
    }

    private static final A_2 ActionButtonsRow$lambda$3$lambda$2() {
        return A_2.a;
    }

    private static final A_2 ActionButtonsRow$lambda$5$lambda$4() {
        return A_2.a;
    }

    private static final A_2 ActionButtonsRow$lambda$7$lambda$6() {
        return A_2.a;
    }

    /**
     * Each of the four default helpers takes no arguments and returns A_2.a through its private
     * counterpart.
     */
    public static A_2 defaultFillClick() {
        return ActionButtonsRow$lambda$7$lambda$6();
    }

    public static A_2 defaultGenerateClick() {
        return ActionButtonsRow$lambda$1$lambda$0();
    }

    public static A_2 defaultEditClick() {
        return ActionButtonsRow$lambda$3$lambda$2();
    }

    /**
     * Public entry to the re-entry path, forwarding every argument in the same order.
     */
    public static A_2 restartActionButtonsRow(a_2 onGenerateClick, a_2 onEditClick, a_2 onPlanClick, a_2 onFillClick,
            AspirationList2026Response response, boolean hasPlan, int $changed, int $default, m_2 composer, int force) {
        return ActionButtonsRow$lambda$16(onGenerateClick, onEditClick, onPlanClick, onFillClick, response, hasPlan, $changed, $default, composer, force);
    }

    public static A_2 defaultPlanClick() {
        return ActionButtonsRow$lambda$5$lambda$4();
    }
}

/*
 * Draws a full-width row with the user's details on the left and a score-edit image button on the
 * right. The left group shows either an image loaded from avatarUrl or a 36-unit placeholder
 * circle, followed by three short texts. A weight-1 spacer pushes the button row to the far end.
 * Each of the six parameters has a flag bit in defaults, and a missing value is replaced by a
 * placeholder text, null or a cached callback object. The resolved values are stored on the scope
 * so that UserScoreRow$lambda$11 can rebuild the row. Preview, no-op and invoke helpers forward to
 * these functions.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.n_2;
import B.r0_2;

import F5.a_2;

import Q0.Q_2;

import S0.f_2;
import S0.g_2;
import S0.h_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.ScreenValueSupplier;
import cn.seltalio.gaokao.AI.widget.UserScoreRowRestarter;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import lambdas.ComposableRestarter;

import r5.A_2;

import s0.j_2;
import s0.o_2;

import v.y_2;

import z0.z_2;

public final class UserScoreRowKt {
    /**
     * In defaults, bit 1 marks leadingText as defaulted, 2 middleText, 4 trailingText, 8
     * avatarUrl, 0x10 onEditScoreClick and 0x20 onSecondaryAction. onSecondaryAction gets a
     * default flag but no state bits in dirty.
     */
    public static final void UserScoreRow(String leadingText, String middleText, String trailingText, String avatarUrl,
            a_2 onEditScoreClick, a_2 onSecondaryAction, m_2 composer, int changed, int defaults) {
        j_2 center = s0.c_2.e;
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(1242430984);
        // Each checked parameter owns a three-bit slot in dirty: 0x6 for leading, 0x30 for middle,
        // 0x180 for trailing, 0xc00 for avatar and 0x6000 for onEdit. A defaulted parameter fills
        // its whole slot. Otherwise the higher value is set when the g or i check returns true and
        // the lower value when it returns false, but only if changed left that slot empty.
        int leadingDefault = defaults & 1;
        int dirty;
        String leading;
        if (leadingDefault != 0) {
            dirty = changed | 6;
            leading = leadingText;
        } else if ((changed & 6) == 0) {
            leading = leadingText;
            dirty = (composerImpl.g(leadingText) ? 4 : 2) | changed;
        } else {
            leading = leadingText;
            dirty = changed;
        }
        int middleDefault = defaults & 2;
        String middle;
        if (middleDefault != 0) {
            dirty |= 0x30;
            middle = middleText;
        } else if ((changed & 0x30) == 0) {
            middle = middleText;
            dirty |= composerImpl.g(middleText) ? 32 : 16;
        } else {
            middle = middleText;
        }
        int trailingDefault = defaults & 4;
        String trailing;
        if (trailingDefault != 0) {
            dirty |= 0x180;
            trailing = trailingText;
        } else if ((changed & 0x180) == 0) {
            trailing = trailingText;
            dirty |= composerImpl.g(trailingText) ? 256 : 128;
        } else {
            trailing = trailingText;
        }
        int avatarDefault = defaults & 8;
        if (avatarDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(avatarUrl) ? 2048 : 1024;
        }
        int editDefault = defaults & 0x10;
        a_2 onEdit;
        if (editDefault != 0) {
            dirty |= 0x6000;
            onEdit = onEditScoreClick;
        } else if ((changed & 0x6000) == 0) {
            onEdit = onEditScoreClick;
            dirty |= composerImpl.i(onEditScoreClick) ? 16384 : 8192;
        } else {
            onEdit = onEditScoreClick;
        }
        a_2 secondary;
        String avatar;
        // Skip the body when nothing relevant has changed
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaulted texts become three short placeholder strings, and a defaulted avatar
            // becomes null, which selects the placeholder circle further down.
            leading = leadingDefault != 0 ? "数据" : leading;
            middle = middleDefault != 0 ? "加载" : middle;
            trailing = trailingDefault != 0 ? "中" : trailing;
            if (avatarDefault != 0) {
                avatar = null;
            } else {
                avatar = avatarUrl;
            }
            e0.e_2 empty = l_2.a;
            // For a defaulted onEdit, the object returned by composerImpl.Q() is used unless it is
            // the sentinel empty. In that case a new ScreenValueSupplier(28) is created, passed to
            // n0 and then used. The secondary callback below follows the same steps with 29, after
            // this lookup.
            if (editDefault != 0) {
                Object cached = composerImpl.Q();
                if (cached == empty) {
                    cached = new ScreenValueSupplier(28);
                    composerImpl.n0(cached);
                }
                onEdit = (a_2) cached;
            }
            if ((defaults & 0x20) != 0) {
                Object cached = composerImpl.Q();
                if (cached == empty) {
                    cached = new ScreenValueSupplier(29);
                    composerImpl.n0(cached);
                }
                secondary = (a_2) cached;
            } else {
                secondary = onSecondaryAction;
            }
            o_2 modifier = o_2.a;
            // The outer row fills the width, with padding 16 and 8, and places its children with
            // i_2.g, vertically centred.
            s0.r_2 fillWidth = N0_2.f(1.0F, modifier);
            float spacing = 8;
            s0.r_2 rowModifier = B.c_2.A(fillWidth, 16, spacing);
            B.e_2 spaceBetween = i_2.g;
            s0.i_2 centerVertically = s0.c_2.k;
            J0_2 rowPolicy = H0_2.a(spaceBetween, centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            q0_2 rowLocalMap = composerImpl.m();
            s0.r_2 rowMaterialized = s0.a_2.c(composerImpl, rowModifier);
            h_2.t.getClass();
            f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.e_2 setMeasurePolicy = g_2.f;
            s_2.J(setMeasurePolicy, composerImpl, rowPolicy);
            S0.e_2 setLocalMap = g_2.e;
            s_2.J(setLocalMap, composerImpl, rowLocalMap);
            Integer rowHashKey = rowHash;
            S0.e_2 setHash = g_2.g;
            s_2.y(composerImpl, rowHashKey, setHash);
            S0.d_2 nodeUpdate = g_2.h;
            s_2.F(composerImpl, nodeUpdate);
            S0.e_2 setModifier = g_2.d;
            s_2.J(setModifier, composerImpl, rowMaterialized);
            B.s_2 arrangeStart = i_2.a;
            J0_2 userPolicy = H0_2.a(arrangeStart, centerVertically, composerImpl, 48);
            int userHash = Long.hashCode(composerImpl.T);
            q0_2 userLocalMap = composerImpl.m();
            s0.r_2 userMaterialized = s0.a_2.c(composerImpl, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, userPolicy);
            s_2.J(setLocalMap, composerImpl, userLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(userHash, composerImpl, setHash, composerImpl, nodeUpdate);
            s_2.J(setModifier, composerImpl, userMaterialized);
            // The image path is taken only for a non-null avatar for which N5.l_2.T returns false;
            // every other case, including null, shows the placeholder. Each branch has its own c0
            // key and ends with q(false). The placeholder branch also has one extra q(true) for
            // the node it starts with g0.
            if (avatar != null && !N5.l_2.T(avatar)) {
                composerImpl.c0(340087814);
                // The request is built from the Context read through
                // AndroidCompositionLocals_androidKt.b, and the avatar string is stored in its c
                // field. The loaded image is drawn into a 36-unit area.
                U2.h_2 avatarRequest = new U2.h_2((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
                avatarRequest.c = avatar;
                K2.r_2.b(avatarRequest.a(), "头像", w0.g_2.b(N0_2.l(36, modifier), I.e_2.a), Q0.h_2.a, null,
                        composerImpl, 1572912, 4024);
                composerImpl.q(false);
            } else {
                // Placeholder circle shown when there is no avatar URL
                composerImpl.c0(340520047);
                // A 36-unit shape with a fill colour and the centred placeholder text, standing in
                // for the image.
                s0.r_2 placeholderModifier = y_2.f(w0.g_2.b(N0_2.l(36, modifier), I.e_2.a), z_2.d(4294960353L),
                        z_2.b);
                Q_2 placeholderPolicy = n_2.d(center, false);
                int placeholderHash = Long.hashCode(composerImpl.T);
                q0_2 placeholderLocalMap = composerImpl.m();
                s0.r_2 placeholderMaterialized = s0.a_2.c(composerImpl, placeholderModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                s_2.J(setMeasurePolicy, composerImpl, placeholderPolicy);
                s_2.J(setLocalMap, composerImpl, placeholderLocalMap);
                StringBuilderHelpers.updateCompositeKeyHash(placeholderHash, composerImpl, setHash, composerImpl,
                        nodeUpdate);
                s_2.J(setModifier, composerImpl, placeholderMaterialized);
                long placeholderTextSize = a4.h_2.L(10);
                z2.b("头像", null, z_2.d(4294916144L), placeholderTextSize, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 24966, 0, 262122);
                composerImpl.q(true);
                composerImpl.q(false);
            }
            // Inside the texts row, a start inset of 12 separates the avatar from the first text.
            // The second and third texts each get a further inset of 5.
            s0.r_2 textsModifier = B.c_2.D(modifier, 12, 0.0F, 0.0F, 0.0F, 14);
            J0_2 textsPolicy = H0_2.a(arrangeStart, centerVertically, composerImpl, 48);
            int textsHash = Long.hashCode(composerImpl.T);
            q0_2 textsLocalMap = composerImpl.m();
            s0.r_2 textsMaterialized = s0.a_2.c(composerImpl, textsModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, textsPolicy);
            s_2.J(setLocalMap, composerImpl, textsLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(textsHash, composerImpl, setHash, composerImpl, nodeUpdate);
            s_2.J(setModifier, composerImpl, textsMaterialized);
            long leadingSize = a4.h_2.L(12);
            // Each text forwards its own parameter's state bits into the 0xe slot. For leading
            // this is dirty & 0xe. For middle it is dirty >> 3 & 0xe, so 32 becomes 4, and for
            // trailing it is dirty >> 6 & 0xe, so 256 becomes 4.
            z2.b(leading, null, z_2.d(4281545523L), leadingSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, dirty & 0xe | 0x6180, 0, 262122);
            long middleSize = a4.h_2.L(12);
            long middleColor = z_2.d(4284900966L);
            float gap = 5;
            z2.b(middle, B.c_2.D(modifier, gap, 0.0F, 0.0F, 0.0F, 14), middleColor, middleSize, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty >> 3 & 0xe | 0x61b0, 0, 262120);
            long trailingSize = a4.h_2.L(12);
            long trailingColor = z_2.d(4281545523L);
            z2.b(trailing, B.c_2.D(modifier, gap, 0.0F, 0.0F, 0.0F, 14), trailingColor, trailingSize, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty >> 6 & 0xe | 0x61b0, 0, 262120);
            composerImpl.q(true);
            composerImpl.q(true);
            if (!(1.0F > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight-1 element placed between the user group and the button row takes up the
            // free space, so the buttons sit at the end of the row.
            B.c_2.i(composerImpl, new r0_2(1.0F, true));
            J0_2 buttonRowPolicy = H0_2.a(i_2.j(spacing), s0.c_2.j, composerImpl, 6);
            int buttonRowHash = Long.hashCode(composerImpl.T);
            q0_2 buttonRowLocalMap = composerImpl.m();
            s0.r_2 buttonRowMaterialized = s0.a_2.c(composerImpl, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, buttonRowPolicy);
            s_2.J(setLocalMap, composerImpl, buttonRowLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(buttonRowHash, composerImpl, setHash, composerImpl,
                    nodeUpdate);
            s_2.J(setModifier, composerImpl, buttonRowMaterialized);
            s0.r_2 buttonHeight = N0_2.h(28, modifier);
            Object interactionSource = composerImpl.Q();
            // The value from composerImpl.Q() is reused unless it is empty, in which case a new
            // one comes from StringBuilderHelpers.newInteractionSource. The 28-high box hands
            // onEdit to y_2.m, which ties it to this button.
            s0.r_2 buttonModifier = B.c_2.B(y_2.m(buttonHeight, (z.j_2) (interactionSource == empty
                    ? StringBuilderHelpers.newInteractionSource(composerImpl) : interactionSource), null, false, null,
                    onEdit, 28), 10, 0.0F, 2);
            Q_2 buttonPolicy = n_2.d(center, false);
            int buttonHash = Long.hashCode(composerImpl.T);
            q0_2 buttonLocalMap = composerImpl.m();
            s0.r_2 buttonMaterialized = s0.a_2.c(composerImpl, buttonModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            s_2.J(setMeasurePolicy, composerImpl, buttonPolicy);
            s_2.J(setLocalMap, composerImpl, buttonLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(buttonHash, composerImpl, setHash, composerImpl, nodeUpdate);
            s_2.J(setModifier, composerImpl, buttonMaterialized);
            U2.h_2 buttonRequest = new U2.h_2((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
            // The button face is a fixed image read from the app's assets folder rather than from
            // the network, drawn at full height.
            buttonRequest.c = "file:///android_asset/homePage/按钮-修改成绩.png";
            K2.r_2.b(buttonRequest.a(), "修改成绩", N0_2.c(1.0F, modifier), Q0.h_2.b, null, composerImpl, 1573296,
                    4024);
            // Passes three true values to ComposeUtils.endGroups, matching the three nested g0
            // calls still open at this point: the button box, the button row and the outer row.
            ComposeUtils.endGroups(composerImpl, true, true, true);
        } else {
            // On the skip path, no defaults are applied, and the original arguments are kept for
            // the rebuild stored below.
            composerImpl.W();
            avatar = avatarUrl;
            secondary = onSecondaryAction;
        }
        // Stores the texts as resolved in the body, but the original changed and defaults. A rerun
        // therefore applies the same default filling again.
        v0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new UserScoreRowRestarter(leading, middle, trailing, avatar, onEdit, secondary, changed,
                    defaults);
        }
    }

    private static final A_2 UserScoreRow$lambda$1$lambda$0() {
        return A_2.a;
    }

    /**
     * Reruns UserScoreRow with bit 1 ORed into changed and passed through s_2.M. The force
     * argument is not forwarded.
     */
    private static final A_2 UserScoreRow$lambda$11(String leadingText, String middleText, String trailingText,
            String avatarUrl, a_2 onEditScoreClick, a_2 onSecondaryAction, int changed, int defaults, m_2 composer,
            int force) {
        UserScoreRow(leadingText, middleText, trailingText, avatarUrl, onEditScoreClick, onSecondaryAction, composer,
                s_2.M(changed | 1), defaults);
        return A_2.a;
    }

    private static final A_2 UserScoreRow$lambda$3$lambda$2() {
        return A_2.a;
    }

    private static final void UserScoreRowPreview(m_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.e0(396954212);
        if (composerImpl.T(changed & 1, changed != 0)) {
            // Passes all nulls with defaults 63, which sets all six flags. The preview therefore
            // shows the placeholder texts and circle and uses the two cached callback objects.
            UserScoreRow(null, null, null, null, null, null, composerImpl, 0, 63);
        } else {
            composerImpl.W();
        }
        v0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposableRestarter(changed, 9);
        }
    }

    private static final A_2 UserScoreRowPreview$lambda$12(int changed, m_2 composer, int force) {
        UserScoreRowPreview(composer, s_2.M(changed | 1));
        return A_2.a;
    }

    public static A_2 invokeUserScoreRowPreview(int changed, m_2 composer, int force) {
        return UserScoreRowPreview$lambda$12(changed, composer, force);
    }

    /**
     * Both no-op helpers return A_2.a and do nothing else.
     */
    public static A_2 noOpCallbackAlt() {
        return UserScoreRow$lambda$3$lambda$2();
    }

    public static A_2 noOpCallback() {
        return UserScoreRow$lambda$1$lambda$0();
    }

    /**
     * Public entry point that forwards every argument unchanged to UserScoreRow$lambda$11.
     */
    public static A_2 invokeUserScoreRow(String leadingText, String middleText, String trailingText, String avatarUrl,
            a_2 onEditScoreClick, a_2 onSecondaryAction, int changed, int defaults, m_2 composer, int force) {
        return UserScoreRow$lambda$11(leadingText, middleText, trailingText, avatarUrl, onEditScoreClick,
                onSecondaryAction, changed, defaults, composer, force);
    }
}

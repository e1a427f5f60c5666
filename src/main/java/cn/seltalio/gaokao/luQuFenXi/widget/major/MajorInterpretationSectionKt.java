/*
 * Draws a card explaining a major in up to three parts, each made of an icon loaded from the app's
 * assets, a title and a body text. MajorInterpretationSection lays out the card and a heading,
 * then calls InterpretationItem once for each of whatIsMajor, mainCourses and suitableStudents
 * that is not null, with spacers after the first two parts. InterpretationItem builds the icon
 * request from ASSET_BASE plus a file name, places the icon and title together in an inner group,
 * and follows it with the content. Each method has a public render wrapper that reruns it with bit
 * 0 of $changed set.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.w_2;
import B.y_2;

import K2.p_2;

import S0.e_2;
import S0.g_2;

import U2.h_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.InterpretationSectionLambda;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import r5.A_2;

import s0.a_2;
import s0.c_2;
import s0.o_2;

import z0.t_2;
import z0.z_2;

public final class MajorInterpretationSectionKt {
    private static final String ASSET_BASE = "file:///android_asset/LuQuFenXi/专业分析/";

    /**
     * The three parameters use bit pairs 2/4, 16/32 and 128/256. 0x93 equals 146 only when those
     * pairs read 2, 16 and 128 and bit 0 is clear. Example: the caller passes 54, which already
     * sets the first two pairs, so only content goes through g.
     */
    private static final void InterpretationItem(String iconFileName, String title, String content, m_2 composer, int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(-266793744);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(iconFileName) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(content) ? 256 : 128;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x93) != 146)) {
            // The Context read from the composer is passed to the h_2 constructor before its c
            // field is set.
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            h_2 imageRequest = new h_2(context);
            // Example: "图标-专业是什么-24.png" becomes ASSET_BASE followed by that name.
            imageRequest.c = StringBuilderHelpers.concatStrings(ASSET_BASE, iconFileName);
            p_2 painter = K2.r_2.f(imageRequest.a(), $composer);
            y_2 columnPolicy = w_2.a(i_2.c, c_2.m, $composer, 0);
            int compoundKeyHash = Long.hashCode($composer.T);
            q0_2 localMap = $composer.m();
            o_2 companion = o_2.a;
            s0.r_2 materialized = a_2.c($composer, companion);
            S0.h_2.t.getClass();
            S0.f_2 factory = g_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            e_2 updater = g_2.f;
            s_2.J(updater, $composer, columnPolicy);
            e_2 updater2 = g_2.e;
            s_2.J(updater2, $composer, localMap);
            Integer keyHash = compoundKeyHash;
            e_2 updater3 = g_2.g;
            s_2.y($composer, keyHash, updater3);
            S0.d_2 updater4 = g_2.h;
            s_2.F($composer, updater4);
            e_2 updater5 = g_2.d;
            s_2.J(updater5, $composer, materialized);
            s0.i_2 verticalAlignment = c_2.k;
            J0_2 rowPolicy = H0_2.a(i_2.a, verticalAlignment, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.T);
            q0_2 rowLocalMap = $composer.m();
            s0.r_2 rowMaterialized = a_2.c($composer, companion);
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            s_2.J(updater, $composer, rowPolicy);
            s_2.J(updater2, $composer, rowLocalMap);
            StringBuilderHelpers.updateCompositeKeyHash(rowKeyHash, $composer, updater3, $composer, updater4);
            s_2.J(updater5, $composer, rowMaterialized);
            v.y_2.b(painter, null, N0_2.l(20, companion), null, Q0.h_2.b, 0.0F, $composer, 25008, 104);
            float spacing = 8;
            long titleSize = ComposeUtils.applyModifierAndConvert(companion, spacing, $composer, 15);
            h1.s_2 fontWeight = h1.s_2.i;
            // $dirty >> 3 & 0xe moves title's bits from 16/32 down to 2/4, the same positions the
            // text bits take in the other z2.b calls.
            z2.b(title, null, z_2.d(4281545523L), titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty >> 3 & 0xe | 0x186180, 0, 262058);
            ComposeUtils.endNodeThenSpacer($composer, true, companion, spacing, $composer);
            long contentSize = a4.h_2.L(14);
            // $dirty >> 6 & 0xe moves content's bits from 128/256 down to 2/4 in the same way.
            z2.b(content, null, z_2.d(4284900966L), contentSize, null, null, 0L, null, null, a4.h_2.L(22), 0, false, 0, 0, null, null,
                    $composer, $dirty >> 6 & 0xe | 0x6180, 48, 260074);
            $composer.q(true);
        } else {
            $composer.W();
        }
        v0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new InterpretationSectionLambda(iconFileName, title, $changed, 5, content);
        }
    }

    private static final A_2 InterpretationItem$lambda$7(String iconFileName, String title, String content, int $changed, m_2 composer,
            int $force) {
        InterpretationItem(iconFileName, title, content, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * Uses the same three-pair bit layout as InterpretationItem: whatIsMajor, mainCourses and
     * suitableStudents map to 2/4, 16/32 and 128/256.
     */
    public static final void MajorInterpretationSection(String whatIsMajor, String mainCourses, String suitableStudents, m_2 composer,
            int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(1765302087);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(whatIsMajor) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(mainCourses) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(suitableStudents) ? 256 : 128;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x93) != 146)) {
            o_2 companion = o_2.a;
            s0.r_2 background = v.y_2.f(N0_2.f(1.0F, companion), t_2.e, z_2.b);
            float spacing = 16;
            s0.r_2 columnModifier = B.c_2.z(spacing, background);
            y_2 columnPolicy = w_2.a(i_2.c, c_2.m, $composer, 0);
            int compoundKeyHash = Long.hashCode($composer.T);
            q0_2 localMap = $composer.m();
            s0.r_2 materialized = a_2.c($composer, columnModifier);
            S0.h_2.t.getClass();
            S0.f_2 factory = g_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            s_2.J(g_2.f, $composer, columnPolicy);
            s_2.J(g_2.e, $composer, localMap);
            s_2.y($composer, compoundKeyHash, g_2.g);
            s_2.F($composer, g_2.h);
            s_2.J(g_2.d, $composer, materialized);
            long titleSize = a4.h_2.L(16);
            h1.s_2 fontWeight = h1.s_2.i;
            z2.b("专业解读", null, z_2.d(4281545523L), titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, $composer, 1597830, 0, 262058);
            // Gap of 16 between the heading and the first part.
            B.c_2.i($composer, N0_2.h(spacing, companion));
            // Each part is shown only when its text is present
            if (whatIsMajor == null) {
                $composer.c0(163453317);
                $composer.q(false);
            } else {
                $composer.c0(163453318);
                // 54 = 0x36 marks the constant icon name and title bits as set, so only the text
                // argument is checked with g.
                InterpretationItem("图标-专业是什么-24.png", "专业是什么", whatIsMajor, $composer, 54);
                // The first two parts each add a spacer after their item, while the last part adds
                // none, so no gap trails the card.
                ComposeUtils.spacerThenEndGroup(companion, spacing, $composer, false);
            }
            if (mainCourses == null) {
                $composer.c0(163713221);
                $composer.q(false);
            } else {
                $composer.c0(163713222);
                InterpretationItem("图标-主要学什么-24.png", "主要学什么", mainCourses, $composer, 54);
                ComposeUtils.spacerThenEndGroup(companion, spacing, $composer, false);
            }
            // Unlike the first two blocks, both branches here share the q(false) below; the
            // q(true) after it follows the column setup.
            if (suitableStudents == null) {
                $composer.c0(163981619);
            } else {
                $composer.c0(163981620);
                InterpretationItem("图标-适合什么类型的学生-24.png", "适合什么类型的学生", suitableStudents, $composer, 54);
            }
            $composer.q(false);
            $composer.q(true);
        } else {
            $composer.W();
        }
        v0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // whatIsMajor and mainCourses come before $changed and the kind 6, with
            // suitableStudents last.
            endRestartGroup.d = new InterpretationSectionLambda(whatIsMajor, mainCourses, $changed, 6, suitableStudents);
        }
    }

    private static final A_2 MajorInterpretationSection$lambda$4(String whatIsMajor, String mainCourses, String suitableStudents,
            int $changed, m_2 composer, int $force) {
        MajorInterpretationSection(whatIsMajor, mainCourses, suitableStudents, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * Forwards to the private helper, which reruns MajorInterpretationSection with $changed | 1.
     */
    public static A_2 renderMajorInterpretationSection(String whatIsMajor, String mainCourses, String suitableStudents, int $changed,
            m_2 composer, int $force) {
        return MajorInterpretationSection$lambda$4(whatIsMajor, mainCourses, suitableStudents, $changed, composer, $force);
    }

    public static A_2 renderInterpretationItem(String iconFileName, String title, String content, int $changed, m_2 composer,
            int $force) {
        return InterpretationItem$lambda$7(iconFileName, title, content, $changed, composer, $force);
    }
}

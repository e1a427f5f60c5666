/*
 * Renders Compose tags for the enrollment types parsed from a text string. EnrollmentTypeShow
 * parses the text with TranslateEnrollmentTypeKt.parseEnrollmentType, caches the resulting list in
 * the composer and emits one EnrollmentTypeTag per entry inside a single layout node. Each tag
 * keeps its own boolean state, created false; while that state is true the tag also shows R1_2.a
 * with the type's label and description. The public static methods at the end only forward to the
 * private lambda bodies so other classes can point at them.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.w_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.R1_2;
import b0.g0_2;
import b0.z2;

import cn.seltalio.gaokao.EnrollmentTypeInfo;
import cn.seltalio.gaokao.TranslateEnrollmentTypeKt;

import e0.b0_2;
import e0.e_2;
import e0.q0_2;
import e0.s_2;
import e0.v0_2;

import java.util.Iterator;
import java.util.List;

import r5.A_2;

import s0.c_2;

import v.y_2;

import z0.z_2;

public final class EnrollmentTypeShowKt {
    /**
     * $default2 bit 2 marks modifier as omitted. $changed carries per-parameter change bits: bits
     * 1-3 for parsedText and bits 4-6 for modifier, with bit 0 used as a force flag.
     */
    public static final void EnrollmentTypeShow(String parsedText, s0.r_2 modifier, e0.m_2 $composer, int $changed, int $default2) {
        e0.r_2 composer = (e0.r_2) $composer;
        composer.e0(-121105520);
        int $dirty;
        // When the caller left parsedText's bits unset, they are derived by asking the composer: 4
        // if the value differs from last time, 2 if it is the same.
        if (($changed & 6) == 0) {
            $dirty = (composer.g(parsedText) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int $default3 = $default2 & 2;
        // An omitted modifier is marked 0x30, which is never the "same" value 16, so skipping
        // cannot rest on a default.
        if ($default3 != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.g(modifier) ? 32 : 16;
        }
        s0.r_2 modifier3;
        // The body may be skipped only when the force bit is clear and both parameters read
        // "same". For example, 2 for parsedText plus 16 for modifier gives (dirty & 0x13) == 18,
        // so the second argument to T is false; any change bit breaks that equality.
        if (composer.T($dirty & 1, ($dirty & 0x13) != 18)) {
            if ($default3 != 0) {
                modifier3 = s0.o_2.a;
            } else {
                modifier3 = modifier;
            }
            // The parse result is cached in the composer slot. It is recomputed only when
            // parsedText's bits equal 4 (changed) or when the slot still holds the empty marker
            // e0.l_2.a, so unchanged text is parsed once.
            boolean $invalid$iv = ($dirty & 0xe) == 4;
            Object it$iv = composer.Q();
            if ($invalid$iv || it$iv == e0.l_2.a) {
                it$iv = TranslateEnrollmentTypeKt.parseEnrollmentType(parsedText);
                composer.n0(it$iv);
            }
            List typeList = (List) it$iv;
            // An empty list returns before any layout node is emitted, so no gap or container
            // appears. The restart callback is still registered, tagged 0, so a later
            // recomposition can re-enter with new text.
            if (typeList.isEmpty()) {
                v0_2 scopeUpdateScope$iv$iv = composer.u();
                if (scopeUpdateScope$iv$iv != null) {
                    scopeUpdateScope$iv$iv.d = new EnrollmentTypeShowFunction(parsedText, modifier3, $changed, $default2, 0);
                }
                return;
            }
            // The measure policy combines an arrangement built from i_2.j(8) with alignment c_2.k,
            // so the tags are placed with 8-unit spacing between them.
            J0_2 measurePolicy$iv = H0_2.a(i_2.j(8), c_2.k, composer, 54);
            int $changed$iv = Long.hashCode(composer.T);
            q0_2 currentCompositeKeyHash$iv = composer.m();
            s0.r_2 materialize$iv$iv = s0.a_2.c(composer, modifier3);
            S0.h_2.t.getClass();
            S0.f_2 factory$iv = S0.g_2.b;
            composer.g0();
            // composer.S chooses between creating the node through factory$iv and reusing the
            // existing node via q0(). The s_2.J and s_2.y calls that follow write the measure
            // policy, the composition-local map and the key hash into it.
            if (composer.S) {
                composer.l(factory$iv);
            } else {
                composer.q0();
            }
            s_2.J(S0.g_2.f, composer, measurePolicy$iv);
            s_2.J(S0.g_2.e, composer, currentCompositeKeyHash$iv);
            s_2.y(composer, $changed$iv, S0.g_2.g);
            s_2.F(composer, S0.g_2.h);
            Iterator iterator = cn.seltalio.gaokao.AI.ComposeUtils.bindAndIterate(composer, materialize$iv$iv, S0.g_2.d, -31739085, typeList);
            while (iterator.hasNext()) {
                // Each tag is composed with $changed 0, so its own change bits for type are always
                // worked out inside EnrollmentTypeTag.
                EnrollmentTypeTag((EnrollmentTypeInfo) iterator.next(), composer, 0);
            }
            // The two q calls close what was opened for the list and the layout node, in reverse
            // order of opening.
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
            modifier3 = modifier;
        }
        v0_2 scopeUpdateScope$iv = composer.u();
        if (scopeUpdateScope$iv == null) {
            return;
        }
        // This tail runs after both the normal and the skipped paths and re-registers the restart
        // callback with tag 1.
        scopeUpdateScope$iv.d = new EnrollmentTypeShowFunction(parsedText, modifier3, $changed, $default2, 1);
    }

    private static final A_2 EnrollmentTypeShow$lambda$1(String parsedText, s0.r_2 modifier, int $changed, int $default2, e0.m_2 $composer, int $force) {
        // Bit 0 is ORed into $changed before s_2.M so the re-entered call is forced rather than
        // skipped; for example, 6 becomes 7.
        EnrollmentTypeShow(parsedText, modifier, $composer, s_2.M($changed | 1), $default2);
        return A_2.a;
    }

    private static final A_2 EnrollmentTypeShow$lambda$4(String parsedText, s0.r_2 modifier, int $changed, int $default2, e0.m_2 $composer, int $force) {
        EnrollmentTypeShow(parsedText, modifier, $composer, s_2.M($changed | 1), $default2);
        return A_2.a;
    }

    /**
     * Only type's change bits (1-3) are tracked. The skip test ($dirty & 3) != 2 lets the body be
     * skipped when type is unchanged and the force bit is clear.
     */
    private static final void EnrollmentTypeTag(EnrollmentTypeInfo type, e0.m_2 $composer, int $changed) {
        e0.r_2 $composer2 = (e0.r_2) $composer;
        $composer2.e0(-1382197891);
        int $dirty2;
        if (($changed & 6) == 0) {
            $dirty2 = $changed | ($composer2.g(type) ? 4 : 2);
        } else {
            $dirty2 = $changed;
        }
        if ($composer2.T($dirty2 & 1, ($dirty2 & 3) != 2)) {
            Object isFlagged$iv$iv = $composer2.Q();
            e_2 empty = e0.l_2.a;
            // Three values are cached here in composer slots, each created only when its slot
            // holds the empty marker: the boolean state (starting false), the interaction source,
            // and the click callback built over that state. Reading them in this fixed order keeps
            // each one in the same slot across recompositions.
            if (isFlagged$iv$iv == empty) {
                isFlagged$iv$iv = s_2.D(Boolean.FALSE);
                $composer2.n0(isFlagged$iv$iv);
            }
            b0_2 mutableIsFlagged = (b0_2) isFlagged$iv$iv;
            Object obj$iv$iv = $composer2.Q();
            z.j_2 mutableInteractionSource$iv = (z.j_2) (obj$iv$iv == empty ? cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers.createAndFill($composer2) : obj$iv$iv);
            Object it$iv = $composer2.Q();
            if (it$iv == empty) {
                it$iv = new cn.seltalio.gaokao.xinMoNiTianBao.TianBaoStateSupplier(14, mutableIsFlagged);
                $composer2.n0(it$iv);
            }
            F5.a_2 onClick = (F5.a_2) it$iv;
            s0.o_2 companion = s0.o_2.a;
            // The cached interaction source and the onClick callback are attached to the tag's
            // modifier, which becomes the outer node that contains the icon and label.
            s0.r_2 modifier$iv = y_2.m(companion, mutableInteractionSource$iv, null, false, null, onClick, 28);
            s0.i_2 alignment = c_2.k;
            J0_2 measurePolicy$iv = H0_2.a(i_2.a, alignment, $composer2, 48);
            int $changed$iv = Long.hashCode($composer2.T);
            q0_2 currentCompositeKeyHash$iv = $composer2.m();
            s0.r_2 materialize$iv$iv = s0.a_2.c($composer2, modifier$iv);
            S0.h_2.t.getClass();
            S0.f_2 factory$iv = S0.g_2.b;
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(factory$iv);
            } else {
                $composer2.q0();
            }
            s_2.J(S0.g_2.f, $composer2, measurePolicy$iv);
            s_2.J(S0.g_2.e, $composer2, currentCompositeKeyHash$iv);
            s_2.y($composer2, $changed$iv, S0.g_2.g);
            s_2.F($composer2, S0.g_2.h);
            s_2.J(S0.g_2.d, $composer2, materialize$iv$iv);
            // The image request is built with the Context read from the composition local
            // AndroidCompositionLocals_androidKt.b. It points at an asset image that is drawn at
            // size 12 with the type label as its description.
            U2.h_2 request$iv = new U2.h_2((Context) $composer2.k(AndroidCompositionLocals_androidKt.b));
            request$iv.c = "file:///android_asset/LuQuFenXi/图标-提醒-12-线-蓝.png";
            request$iv.b(true);
            U2.i_2 imageRequest$iv$iv = request$iv.a();
            String str$iv = type.getLabel();
            float ch$iv = 12;
            K2.r_2.b(imageRequest$iv$iv, str$iv, N0_2.l(ch$iv, companion), null, null, $composer2, 384, 4088);
            // A 4-unit spacer separates the icon from the label text, which is drawn at size 11.
            B.c_2.i($composer2, N0_2.p(4, companion));
            z2.b(type.getLabel(), null, z_2.d(4282549748L), a4.h_2.L(11), null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer2, 24960, 0, 262122);
            $composer2.q(true);
            // Each branch opens a group with its own key, so the composer can tell the two layouts
            // apart when the flag flips.
            if (EnrollmentTypeTag$lambda$6(mutableIsFlagged)) {
                $composer2.c0(-1204940640);
                Object it$iv2 = $composer2.Q();
                if (it$iv2 == empty) {
                    it$iv2 = new cn.seltalio.gaokao.xinMoNiTianBao.TianBaoStateSupplier(15, mutableIsFlagged);
                    $composer2.n0(it$iv2);
                }
                // The popup receives the cached dismiss callback, a confirm body bound to the same
                // state, and title and text bodies built from type with tags 0 and 1. It also
                // receives a shape from I.e_2.b(12).
                R1_2.a((F5.a_2) it$iv2, m0.i_2.c(1582049232, new g0_2(2, mutableIsFlagged), $composer2), null, null,
                        m0.i_2.c(1052754252, new EnrollmentTypeInfoFunction(type, 0), $composer2), m0.i_2.c(920430507, new EnrollmentTypeInfoFunction(type, 1), $composer2),
                        I.e_2.b(ch$iv), z0.t_2.e, 0L, 0L, 0L, 0.0F, null, $composer2, 102432822, 15900);
            } else {
                $composer2.c0(-1208132059);
            }
            $composer2.q(false);
        } else {
            $composer2.W();
        }
        v0_2 scopeUpdateScope$iv = $composer2.u();
        if (scopeUpdateScope$iv != null) {
            // The restart callback captures $changed and type, so this tag can be recomposed on
            // its own.
            scopeUpdateScope$iv.d = new D.m_2($changed, 17, type);
        }
    }

    private static final A_2 EnrollmentTypeTag$lambda$10$lambda$9(b0_2 $isFlagged) {
        EnrollmentTypeTag$lambda$7($isFlagged, true);
        return A_2.a;
    }

    private static final A_2 EnrollmentTypeTag$lambda$13$lambda$12(b0_2 $isFlagged) {
        EnrollmentTypeTag$lambda$7($isFlagged, false);
        return A_2.a;
    }

    /**
     * Body of the popup's confirm slot. It caches a callback over the state once and hands it to
     * R1_2.l along with a shared singleton content lambda.
     */
    private static final A_2 EnrollmentTypeTag$lambda$16(b0_2 $isFlagged, e0.m_2 $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int $force = $changed & 1;
        e0.r_2 composer = (e0.r_2) $composer;
        if (composer.T($force, shouldRun)) {
            Object it$iv = composer.Q();
            if (it$iv == e0.l_2.a) {
                it$iv = new cn.seltalio.gaokao.xinMoNiTianBao.TianBaoStateSupplier(13, $isFlagged);
                composer.n0(it$iv);
            }
            R1_2.l((F5.a_2) it$iv, null, false, null, null, null,
                    ComposableSingletons$EnrollmentTypeShowKt.INSTANCE.getLambda$_1190579917$app_defaultChannelRelease(),
                    composer, 805306374, 510);
        } else {
            composer.W();
        }
        return A_2.a;
    }

    private static final A_2 EnrollmentTypeTag$lambda$16$lambda$15$lambda$14(b0_2 $isFlagged) {
        EnrollmentTypeTag$lambda$7($isFlagged, false);
        return A_2.a;
    }

    /**
     * Popup title: the type label at size 16 with weight h1.s_2.i.
     */
    private static final A_2 EnrollmentTypeTag$lambda$17(EnrollmentTypeInfo $type, e0.m_2 $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int $force = $changed & 1;
        e0.r_2 composer = (e0.r_2) $composer;
        if (composer.T($force, shouldRun)) {
            String label = $type.getLabel();
            long fontSize = a4.h_2.L(16);
            h1.s_2 fontWeight = h1.s_2.i;
            z2.b(label, null, z_2.d(4281545523L), fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058);
        } else {
            composer.W();
        }
        return A_2.a;
    }

    /**
     * Popup text: a column filling the full width, with a modifier built by y_2.x from the
     * y_2.t(composer) result, showing the description at size 14 with a further value of 22 from
     * a4.h_2.L.
     */
    private static final A_2 EnrollmentTypeTag$lambda$19(EnrollmentTypeInfo $type, e0.m_2 $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int $force = $changed & 1;
        e0.r_2 composer = (e0.r_2) $composer;
        if (composer.T($force, shouldRun)) {
            s0.r_2 modifierX = y_2.x(N0_2.f(1.0F, s0.o_2.a), y_2.t(composer), false, 14);
            B.y_2 measurePolicy$iv = w_2.a(i_2.c, c_2.m, composer, 0);
            int $changed$iv = Long.hashCode(composer.T);
            q0_2 currentCompositeKeyHash$iv = composer.m();
            s0.r_2 materialize$iv$iv = s0.a_2.c(composer, modifierX);
            S0.h_2.t.getClass();
            S0.f_2 factory$iv = S0.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(factory$iv);
            } else {
                composer.q0();
            }
            s_2.J(S0.g_2.f, composer, measurePolicy$iv);
            s_2.J(S0.g_2.e, composer, currentCompositeKeyHash$iv);
            s_2.y(composer, $changed$iv, S0.g_2.g);
            s_2.F(composer, S0.g_2.h);
            s_2.J(S0.g_2.d, composer, materialize$iv$iv);
            String str$iv = $type.getDescription();
            long sp$iv = a4.h_2.L(14);
            z2.b(str$iv, null, z_2.d(4284900966L), sp$iv, null, null, 0L, null, null, a4.h_2.L(22), 0, false, 0, 0,
                    null, null, composer, 24960, 48, 260074);
            composer.q(true);
        } else {
            composer.W();
        }
        return A_2.a;
    }

    private static final A_2 EnrollmentTypeTag$lambda$20(EnrollmentTypeInfo $type, int $changed, e0.m_2 $composer, int $force) {
        EnrollmentTypeTag($type, $composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * The state holds a Boolean, so the cast unboxes it; the state is created with Boolean.FALSE,
     * so it is never null here.
     */
    private static final boolean EnrollmentTypeTag$lambda$6(b0_2 $isFlagged) {
        return (Boolean) $isFlagged.getValue();
    }

    private static final void EnrollmentTypeTag$lambda$7(b0_2 $isFlagged, boolean value) {
        $isFlagged.setValue(value);
    }

    /**
     * The public static methods below only forward to the private bodies above, with the same
     * arguments and the same unit result.
     */
    public static A_2 onConfirmButtonClick(b0_2 $isFlagged) {
        return EnrollmentTypeTag$lambda$16$lambda$15$lambda$14($isFlagged);
    }

    public static A_2 recomposeEnrollmentTypeShow(String parsedText, s0.r_2 modifier, int $changed, int $default2, e0.m_2 $composer, int $force) {
        return EnrollmentTypeShow$lambda$4(parsedText, modifier, $changed, $default2, $composer, $force);
    }

    public static A_2 onTagClick(b0_2 $isFlagged) {
        return EnrollmentTypeTag$lambda$10$lambda$9($isFlagged);
    }

    public static A_2 confirmButton(b0_2 $isFlagged, e0.m_2 $composer, int $changed) {
        return EnrollmentTypeTag$lambda$16($isFlagged, $composer, $changed);
    }

    public static A_2 dialogTitle(EnrollmentTypeInfo $type, e0.m_2 $composer, int $changed) {
        return EnrollmentTypeTag$lambda$17($type, $composer, $changed);
    }

    public static A_2 dialogText(EnrollmentTypeInfo $type, e0.m_2 $composer, int $changed) {
        return EnrollmentTypeTag$lambda$19($type, $composer, $changed);
    }

    public static A_2 onDialogDismissRequest(b0_2 $isFlagged) {
        return EnrollmentTypeTag$lambda$13$lambda$12($isFlagged);
    }

    public static A_2 recomposeEnrollmentTypeShowEmpty(String parsedText, s0.r_2 modifier, int $changed, int $default2, e0.m_2 $composer, int $force) {
        return EnrollmentTypeShow$lambda$1(parsedText, modifier, $changed, $default2, $composer, $force);
    }

    public static A_2 recomposeEnrollmentTypeTag(EnrollmentTypeInfo $type, int $changed, e0.m_2 $composer, int $force) {
        return EnrollmentTypeTag$lambda$20($type, $changed, $composer, $force);
    }
}

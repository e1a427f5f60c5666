/*
 * Renders a section from an AiInterpretion: a heading followed by four labelled blocks of text.
 * SchoolInterpretationSection opens a column, writes a literal heading, then makes four
 * InterpretationItem calls with spacers between them. Each item is fed one getter of the model, or
 * a fixed fallback string when the model or that value is null. InterpretationItem opens a column
 * holding a row of an image and a title, then writes the content text under that row. Both
 * composables build a $dirty mask from their parameters, may skip their body, and store a
 * recompose callback that replays them through recomposeSection or recomposeItem.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.w_2;
import B.y_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.InterpretationSectionLambda;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;
import cn.seltalio.gaokao.network.models.AiInterpretion;

import e0.Composer;
import e0.ComposerImpl;
import e0.q0_2;
import e0.s_2;
import e0.v0_2;

import r5.Unit;

import s0.Modifier;
import s0.a_2;
import s0.o_2;

import z0.t_2;
import z0.z_2;

public final class SchoolInterpretationSectionKt {
    private static final void InterpretationItem(String iconUrl, String title, String content, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(1910332230);
        int $dirty;
        // Each parameter owns a 3-bit field in $changed: iconUrl uses bits 1-2, title bits 4-5 and
        // content bits 7-8. When a field is zero, g() on the value picks which of its two bits is
        // written. For title, for example, true gives 32 and false gives 16.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.g(iconUrl) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.g(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.g(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the low bit of each field, and 146 equals 2 | 16 | 128. The second
        // argument is therefore false only when all three low bits are set and bit 0 is clear. For
        // example, a $dirty of 146 gives false, while 4 | 16 | 128 gives true.
        if ($composer2.T($dirty & 1, ($dirty & 0x93) != 146)) {
            // Column node
            y_2 measurePolicyColumn = w_2.a(i_2.c, s0.c_2.m, $composer2, 0);
            int hashCodeColumn = Long.hashCode($composer2.T);
            q0_2 localMapColumn = $composer2.m();
            // Both the column and the row take the bare modifier, so padding and spacing come only
            // from the caller's section.
            o_2 modifier = o_2.a;
            Modifier materializedColumn = a_2.c($composer2, modifier);
            S0.f_2 factory = S0.g_2.b;
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.q0();
            }
            S0.e_2 setMeasurePolicy = S0.g_2.f;
            s_2.J(setMeasurePolicy, $composer2, measurePolicyColumn);
            S0.e_2 setLocalMap = S0.g_2.e;
            s_2.J(setLocalMap, $composer2, localMapColumn);
            S0.e_2 setCompositeKeyHash = S0.g_2.g;
            s_2.y($composer2, hashCodeColumn, setCompositeKeyHash);
            S0.d_2 updateBlock = S0.g_2.h;
            s_2.F($composer2, updateBlock);
            S0.e_2 setModifier = S0.g_2.d;
            s_2.J(setModifier, $composer2, materializedColumn);
            // Row node with icon and title
            s0.i_2 verticalAlignment = s0.c_2.k;
            J0_2 measurePolicyRow = H0_2.a(i_2.a, verticalAlignment, $composer2, 48);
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
            // This one call covers the key-hash setter and update block, which the column above
            // sets through separate y and F calls.
            StringBuilderHelpers.updateCompositeKey(hashCodeRow, $composer2, setCompositeKeyHash, $composer2, updateBlock);
            s_2.J(setModifier, $composer2, materializedRow);
            U2.h_2 imageRequestBuilder = new U2.h_2((Context) $composer2.k(AndroidCompositionLocals_androidKt.b));
            imageRequestBuilder.c = iconUrl;
            // $dirty & 0x70 keeps the title field's bits and ORs in 0x180, so the title's change
            // state travels with the image call.
            K2.r_2.b(imageRequestBuilder.a(), title, N0_2.l(24, modifier), null, null, $composer2, $dirty & 0x70 | 0x180, 4088);
            long titleSize = ComposeUtils.fontSize(modifier, 4, $composer2, 14);
            h1.s_2 fontWeight = h1.s_2.i;
            // $dirty >> 3 & 0xe moves the title field down into the low field position. For
            // example, title bits worth 32 become 4, and 16 becomes 2. 0x186180 adds fixed flags.
            z2.b(title, null, z_2.d(4281545523L), titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2,
                    $dirty >> 3 & 0xe | 0x186180, 0, 262058);
            // Closes the row, so the content text below becomes the column's second child, placed
            // after the icon-and-title row.
            $composer2.q(true);
            long contentSize = A0.s_2.h(modifier, 8, $composer2, 13);
            // $dirty >> 6 & 0xe moves the content field into the same low position. For example,
            // 256 becomes 4 and 128 becomes 2.
            z2.b(content, null, z_2.d(4284900966L), contentSize, null, null, 0L, null, null, a4.h_2.L(20), 0, false, 0, 0, null, null,
                    $composer2, $dirty >> 6 & 0xe | 0x6180, 48, 260074);
            // Closes the column opened at the start of the body. This matches the two g0() calls.
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        v0_2 recomposeScope = $composer2.u();
        if (recomposeScope != null) {
            // The callback keeps the original $changed rather than $dirty, along with all three
            // strings and the constant 3.
            recomposeScope.d = new InterpretationSectionLambda(iconUrl, title, $changed, 3, content);
        }
    }

    private static final Unit interpretationItemLambda(String iconUrl, String title, String content, int $changed, Composer composer, int $force) {
        // $changed | 1 forces the low bit on before s_2.M; for example, 54 becomes 55.
        InterpretationItem(iconUrl, title, content, composer, s_2.M($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void SchoolInterpretationSection(AiInterpretion aiInterpretion, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-1753574746);
        int $dirty;
        // aiInterpretion has a single 3-bit field in bits 1-2. g() picks 4 or 2 only when the
        // caller left that field zero.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.g(aiInterpretion) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // The second argument to T is false only when the low two bits equal 2. For example, a
        // $dirty of 2 gives false, while 3 or 4 gives true.
        if ($composer2.T($dirty & 1, ($dirty & 3) != 2)) {
            o_2 modifier = o_2.a;
            Modifier modifierBackground = v.y_2.f(N0_2.f(1.0F, modifier), t_2.e, z_2.b);
            // spacing is passed both to B.c_2.A along with the first modifier and to every N0_2.h
            // spacer between blocks.
            float spacing = 16;
            Modifier modifierPadding = B.c_2.A(modifierBackground, spacing, 2);
            y_2 measurePolicyColumn = w_2.a(i_2.c, s0.c_2.m, $composer2, 0);
            int hashCodeColumn = Long.hashCode($composer2.T);
            q0_2 localMapColumn = $composer2.m();
            Modifier materializedColumn = a_2.c($composer2, modifierPadding);
            S0.f_2 factory = S0.g_2.b;
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.q0();
            }
            // The same five setters run in the same order as in InterpretationItem, but they are
            // read directly from S0.g_2.
            s_2.J(S0.g_2.f, $composer2, measurePolicyColumn);
            s_2.J(S0.g_2.e, $composer2, localMapColumn);
            s_2.y($composer2, hashCodeColumn, S0.g_2.g);
            s_2.F($composer2, S0.g_2.h);
            s_2.J(S0.g_2.d, $composer2, materializedColumn);
            long titleSize = a4.h_2.L(16);
            h1.s_2 fontWeight = h1.s_2.i;
            // The heading is a literal, so no $dirty bits are passed. 1597830 is a fixed flag
            // word.
            z2.b("院校解读", null, z_2.d(4281545523L), titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, $composer2, 1597830, 0, 262058);
            B.c_2.i($composer2, N0_2.h(spacing, modifier));
            // A null model and a null getter result both lead to the placeholder, so every item
            // gets non-null content.
            String collegePositioning = aiInterpretion != null ? aiInterpretion.getCollegePositioning() : null;
            if (collegePositioning == null) {
                collegePositioning = "暂无院校定位信息";
            }
            // 54 is 6 | 48, which fills the iconUrl and title fields and leaves the content field
            // clear. InterpretationItem therefore checks only content with g(), and a false result
            // gives $dirty & 0x93 = 146.
            InterpretationItem("file:///android_asset/LuQuFenXi/AI分析/图标-院校定位-24.png", "院校定位", collegePositioning, $composer2, 54);
            B.c_2.i($composer2, N0_2.h(spacing, modifier));
            // Same fallback pattern as above, with its own placeholder text.
            String advantageFeatures = aiInterpretion != null ? aiInterpretion.getAdvantageFeatures() : null;
            if (advantageFeatures == null) {
                advantageFeatures = "暂无优势特色信息";
            }
            InterpretationItem("file:///android_asset/LuQuFenXi/AI分析/图标-优势特色-24.png", "优势特色", advantageFeatures, $composer2, 54);
            B.c_2.i($composer2, N0_2.h(spacing, modifier));
            // Same fallback pattern as above, with its own placeholder text.
            String resourceTraining = aiInterpretion != null ? aiInterpretion.getResourceTraining() : null;
            if (resourceTraining == null) {
                resourceTraining = "暂无资源培养信息";
            }
            InterpretationItem("file:///android_asset/LuQuFenXi/AI分析/图标-资源培养-24.png", "资源培养", resourceTraining, $composer2, 54);
            B.c_2.i($composer2, N0_2.h(spacing, modifier));
            // Same fallback pattern as above, with its own placeholder text.
            String employmentFurtherstudy = aiInterpretion != null ? aiInterpretion.getEmploymentFurtherstudy() : null;
            if (employmentFurtherstudy == null) {
                employmentFurtherstudy = "暂无就业与升学信息";
            }
            InterpretationItem("file:///android_asset/LuQuFenXi/AI分析/图标-志愿位置建议-24.png", "就业与升学", employmentFurtherstudy, $composer2, 54);
            // Closes the section column right after the fourth item, with no trailing spacer.
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        v0_2 recomposeScope = $composer2.u();
        if (recomposeScope != null) {
            // The stored D.m_2 holds the original $changed, the constant 15 and the model.
            recomposeScope.d = new D.m_2($changed, 15, aiInterpretion);
        }
    }

    private static final Unit schoolInterpretationSectionLambda(AiInterpretion aiInterpretion, int $changed, Composer composer, int $force) {
        SchoolInterpretationSection(aiInterpretion, composer, s_2.M($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that forwards its arguments to schoolInterpretationSectionLambda.
     */
    public static Unit recomposeSection(AiInterpretion aiInterpretion, int $changed, Composer composer, int $force) {
        return schoolInterpretationSectionLambda(aiInterpretion, $changed, composer, $force);
    }

    /**
     * Public bridge that forwards its arguments to interpretationItemLambda.
     */
    public static Unit recomposeItem(String iconUrl, String title, String content, int $changed, Composer composer, int $force) {
        return interpretationItemLambda(iconUrl, title, content, $changed, composer, $force);
    }
}

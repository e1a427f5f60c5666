/*
 * Builds the home screen's top header: a full-width box holding one row with a logo image, a
 * bordered clickable search box (an icon beside the hint text), and two clickable icon images.
 * Each of the seven inputs can be left out through its $default bit; it is then replaced by the
 * asset path, the hint text or the stored click object set at the top of the composing branch.
 * Layout nodes are opened with g0 and closed with q(true) in reverse order, so the opens and
 * closes must stay balanced. At the end a K2.a_2 holding the same arguments is stored on the
 * current scope. recomposeHomeHeader re-runs HomeHeader with bit 0 of $changed set, and
 * HomeHeaderPreview calls it with every default.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.b1_2;
import B.i_2;
import B.n_2;
import B.r0_2;
import B.s_2;

import F5.a_2;

import Q0.Q_2;
import Q0.X;

import S0.f_2;
import S0.g_2;
import S0.h_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.z0_2;
import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.ScreenValueSupplier;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.v0_2;

import java.util.WeakHashMap;

import r5.A_2;

import s0.o_2;

import v.y_2;

import z.j_2;

import z0.t_2;
import z0.z_2;

public final class HomeHeaderKt {
   /**
    * Each default bit (1, 2, 4 … 64) stands for one of the seven parameters in order. $changed
    * carries bit 0 plus a 3-bit slot per parameter starting at bit 1, giving masks 6, 48, 384 and
    * so on.
    */
   public static final void HomeHeader(String logoUrl, String searchHint, String aiIconUrl, String serviceIconUrl, a_2 onSearchClick, a_2 onAiClick, a_2 onServiceClick, m_2 $composer, int $changed, int $default) {
      r_2 composer = (r_2)$composer;
      composer.e0(-413766774);
      int $dirty = $changed;
      // Each of these blocks fills one parameter's slot in $dirty. A defaulted parameter gets all
      // its slot bits (6 here), and a slot the caller already set in $changed is kept as passed.
      // Otherwise the composer check writes 4 or 2, shifted three bits per later parameter, for
      // example 32 or 16 for searchHint.
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= composer.g(logoUrl) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.g(searchHint) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.g(aiIconUrl) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= composer.g(serviceIconUrl) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= composer.i(onSearchClick) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= composer.i(onAiClick) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= composer.i(onServiceClick) ? 1048576 : 524288;
      }

      // 599187 keeps bit 0 plus the low bit of each of the seven slots (2, 16, 128, 1024, 8192,
      // 65536, 524288). The flag is false only when bit 0 is clear and no slot reads 4. For
      // example, 6 in every slot gives 599186 and false, while any slot at 4 or a set bit 0 makes
      // it true.
      if (composer.T($dirty & 1, ($dirty & 599187) != 599186)) {
         // Defaults are filled in only on this branch. The scope entry at the end also receives
         // $default, so a replay fills them in again.
         if (($default & 1) != 0) {
            logoUrl = "file:///android_asset/homePage/小标题-带符号.png";
         }

         if (($default & 2) != 0) {
            searchHint = "请输入大学名称...";
         }

         if (($default & 4) != 0) {
            aiIconUrl = "file:///android_asset/homePage/HomePageNew/图标-AI助手.png";
         }

         if (($default & 8) != 0) {
            serviceIconUrl = "file:///android_asset/homePage/HomePageNew/图标-在线客服.png";
         }

         e0.e_2 empty = l_2.a;
         // The stored value is read first, and a new ScreenValueSupplier is made and passed to n0
         // only when that value equals the empty marker; later passes reuse it. The three default
         // handlers differ only in the numbers 24, 25 and 26.
         if (($default & 16) != 0) {
            Object remembered = composer.Q();
            if (remembered == empty) {
               remembered = new ScreenValueSupplier(24);
               composer.n0(remembered);
            }

            onSearchClick = (a_2)remembered;
         }

         if (($default & 32) != 0) {
            Object remembered = composer.Q();
            if (remembered == empty) {
               remembered = new ScreenValueSupplier(25);
               composer.n0(remembered);
            }

            onAiClick = (a_2)remembered;
         }

         if (($default & 64) != 0) {
            Object remembered = composer.Q();
            if (remembered == empty) {
               remembered = new ScreenValueSupplier(26);
               composer.n0(remembered);
            }

            onServiceClick = (a_2)remembered;
         }

         // Read once here and shared by all three image requests below.
         Context context = (Context)composer.k(AndroidCompositionLocals_androidKt.b);
         o_2 modifier = o_2.a;
         s0.r_2 fillWidth = N0_2.f(1.0F, modifier);
         WeakHashMap viewTags = b1_2.w;
         s0.r_2 rootModifier = B.c_2.J(fillWidth, s_2.f(composer).f);
         Q_2 rootPolicy = n_2.d(s0.c_2.a, false);
         int rootKeyHash = Long.hashCode(composer.T);
         q0_2 rootLocals = composer.m();
         s0.r_2 rootMaterialized = s0.a_2.c(composer, rootModifier);
         h_2.t.getClass();
         f_2 nodeConstructor = g_2.b;
         // This pattern repeats for every layout level below. g0 opens the node, and it is created
         // from nodeConstructor when composer.S is set, otherwise q0 runs. Then the measure
         // policy, locals, key hash and modifier are applied in that order.
         composer.g0();
         if (composer.S) {
            composer.l(nodeConstructor);
         } else {
            composer.q0();
         }

         S0.e_2 setMeasurePolicy = g_2.f;
         e0.s_2.J(setMeasurePolicy, composer, rootPolicy);
         S0.e_2 setLocals = g_2.e;
         e0.s_2.J(setLocals, composer, rootLocals);
         Integer rootKeyHashValue = rootKeyHash;
         S0.e_2 setKeyHash = g_2.g;
         e0.s_2.y(composer, rootKeyHashValue, setKeyHash);
         S0.d_2 applyKeyHash = g_2.h;
         e0.s_2.F(composer, applyKeyHash);
         S0.e_2 setModifier = g_2.d;
         e0.s_2.J(setModifier, composer, rootMaterialized);
         s0.r_2 rowModifier = B.c_2.B(N0_2.f(1.0F, modifier), 15, 0.0F, 2);
         B.e_2 rowArrangement = i_2.g;
         s0.i_2 centerVertically = s0.c_2.k;
         J0_2 rowPolicy = H0_2.a(rowArrangement, centerVertically, composer, 54);
         int rowKeyHash = Long.hashCode(composer.T);
         q0_2 rowLocals = composer.m();
         s0.r_2 rowMaterialized = s0.a_2.c(composer, rowModifier);
         composer.g0();
         if (composer.S) {
            composer.l(nodeConstructor);
         } else {
            composer.q0();
         }

         e0.s_2.J(setMeasurePolicy, composer, rowPolicy);
         e0.s_2.J(setLocals, composer, rowLocals);
         // For this row, setModifier is applied inside
         // ComposeUtils.setModifierAndCreateImageRequest, which also returns the logo's request
         // builder. The root instead applies it through e0.s_2.J directly.
         StringBuilderHelpers.applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
         U2.h_2 logoRequestBuilder = ComposeUtils.setModifierAndCreateImageRequest(composer, rowMaterialized, setModifier, context);
         logoRequestBuilder.c = logoUrl;
         U2.i_2 logoRequest = logoRequestBuilder.a();
         // The same 40 goes to N0_2.h or N0_2.l for the logo, the search box and both icons, so
         // changing it resizes all four together.
         float iconSize = 40;
         s0.r_2 logoModifier = N0_2.h(iconSize, modifier);
         X fit = Q0.h_2.b;
         K2.r_2.b(logoRequest, "高考加油", logoModifier, fit, null, composer, 1573296, 4024);
         float spacingEnd;
         // spacing and spacingEnd are both 10 and fill the two non-zero float positions of
         // B.c_2.D. spacing is reused for the search icon and the AI icon.
         float spacing = spacingEnd = 10;
         s0.r_2 searchPadding = B.c_2.D(modifier, spacing, 0.0F, spacingEnd, 0.0F, 10);
         // Inlined weight precondition
         if (!(1.0F > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero");
         }

         // The 1.0F given to r0_2 has to stay above zero to pass the check just above.
         s0.r_2 searchBoxSize = N0_2.h(iconSize, searchPadding.e(new r0_2(1.0F, true)));
         // The same colour constant is passed again to the search icon call below, so both must
         // change together to keep them matching.
         long borderColor = z_2.d(4284900966L);
         float cornerRadius = 8;
         // cornerRadius 8 shapes both the border and the y_2.f call, so the two outlines stay
         // aligned.
         s0.r_2 searchBoxModifier = y_2.f(y_2.h(searchBoxSize, (float)0.5, borderColor, I.e_2.b(cornerRadius)), t_2.e, I.e_2.b(cornerRadius));
         // For the search box and both icons, the interaction object comes from
         // StringBuilderHelpers.createAndFill when the read value is the empty marker; otherwise
         // the read value is used as it is.
         Object searchInteraction = composer.Q();
         // onSearchClick here is already resolved to either the caller's handler or the stored
         // default from above.
         s0.r_2 searchClickable = y_2.m(searchBoxModifier, (j_2)(searchInteraction == empty ? StringBuilderHelpers.createAndFill(composer) : searchInteraction), null, false, null, onSearchClick, 28);
         Q_2 searchBoxPolicy = n_2.d(s0.c_2.d, false);
         int searchBoxKeyHash = Long.hashCode(composer.T);
         q0_2 searchBoxLocals = composer.m();
         s0.r_2 searchBoxMaterialized = s0.a_2.c(composer, searchClickable);
         composer.g0();
         if (composer.S) {
            composer.l(nodeConstructor);
         } else {
            composer.q0();
         }

         e0.s_2.J(setMeasurePolicy, composer, searchBoxPolicy);
         e0.s_2.J(setLocals, composer, searchBoxLocals);
         StringBuilderHelpers.applyCompositeKeyHash(searchBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
         e0.s_2.J(setModifier, composer, searchBoxMaterialized);
         s0.r_2 searchRowModifier = N0_2.f(1.0F, modifier);
         J0_2 searchRowPolicy = H0_2.a(i_2.a, centerVertically, composer, 48);
         int searchRowKeyHash = Long.hashCode(composer.T);
         q0_2 searchRowLocals = composer.m();
         s0.r_2 searchRowMaterialized = s0.a_2.c(composer, searchRowModifier);
         composer.g0();
         if (composer.S) {
            composer.l(nodeConstructor);
         } else {
            composer.q0();
         }

         e0.s_2.J(setMeasurePolicy, composer, searchRowPolicy);
         e0.s_2.J(setLocals, composer, searchRowLocals);
         StringBuilderHelpers.applyCompositeKeyHash(searchRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
         e0.s_2.J(setModifier, composer, searchRowMaterialized);
         z0_2.b(a4.h_2.I(), "搜索", N0_2.l(16, B.c_2.D(modifier, spacing, 0.0F, spacing, 0.0F, 10)), z_2.d(4284900966L), composer, 3504, 0);
         long hintFontSize = a4.h_2.L(14);
         // By Java precedence this is (0xe & ($dirty >> 3)) | 24960. Shifting by 3 moves
         // searchHint's slot (mask 48) down to bits 1-2, and 0xe keeps bits 1-3, so the text call
         // receives it as its first slot. For example, a searchHint slot of 32 arrives as 4.
         z2.b(searchHint, null, z_2.d(4290624957L), hintFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xe & $dirty >> 3 | 24960, 0, 262122);
         // These two calls close the search row and then the search box, so the icons that follow
         // become children of the outer row.
         composer.q(true);
         composer.q(true);
         // The AI and service requests use a fresh U2.h_2 built from context, because the helper
         // used for the logo also applies a modifier.
         U2.h_2 aiRequestBuilder = new U2.h_2(context);
         aiRequestBuilder.c = aiIconUrl;
         U2.i_2 aiRequest = aiRequestBuilder.a();
         s0.r_2 aiIconModifier = N0_2.l(iconSize, B.c_2.D(modifier, 0.0F, 0.0F, spacing, 0.0F, 11));
         Object aiInteraction = composer.Q();
         K2.r_2.b(aiRequest, "AI助手", y_2.m(aiIconModifier, (j_2)(aiInteraction == empty ? StringBuilderHelpers.createAndFill(composer) : aiInteraction), null, false, null, onAiClick, 28), fit, null, composer, 1572912, 4024);
         U2.h_2 serviceRequestBuilder = new U2.h_2(context);
         serviceRequestBuilder.c = serviceIconUrl;
         U2.i_2 serviceRequest = serviceRequestBuilder.a();
         s0.r_2 serviceIconModifier = N0_2.l(iconSize, modifier);
         Object serviceInteraction = composer.Q();
         K2.r_2.b(serviceRequest, "在线客服", y_2.m(serviceIconModifier, (j_2)(serviceInteraction == empty ? StringBuilderHelpers.createAndFill(composer) : serviceInteraction), null, false, null, onServiceClick, 28), fit, null, composer, 1572912, 4024);
         // These close the row and then the root box, matching the first two g0 calls.
         composer.q(true);
         composer.q(true);
      } else {
         composer.W();
      }

      // When a scope is returned, its d field receives a K2.a_2 carrying the original $changed and
      // $default rather than $dirty, so a replay repeats the slot checks.
      v0_2 scope = composer.u();
      if (scope != null) {
         scope.d = new K2.a_2(logoUrl, searchHint, aiIconUrl, serviceIconUrl, onSearchClick, onAiClick, onServiceClick, $changed, $default, 1);
      }
   }

   /**
    * Does nothing but return A_2.a; it is reached through noOpSearchClick.
    */
   private static final A_2 HomeHeader$lambda$1$lambda$0() {
      return A_2.a;
   }

   private static final A_2 HomeHeader$lambda$13(
      String $logoUrl,
      String $searchHint,
      String $aiIconUrl,
      String $serviceIconUrl,
      a_2 $onSearchClick,
      a_2 $onAiClick,
      a_2 $onServiceClick,
      int $$changed,
      int $$default,
      m_2 $composer,
      int $force
   ) {
      // Sets bit 0 of $$changed before it goes through e0.s_2.M; $force is not used.
      HomeHeader($logoUrl, $searchHint, $aiIconUrl, $serviceIconUrl, $onSearchClick, $onAiClick, $onServiceClick, $composer, e0.s_2.M($$changed | 1), $$default);
      return A_2.a;
   }

   private static final A_2 HomeHeader$lambda$3$lambda$2() {
      return A_2.a;
   }

   private static final A_2 HomeHeader$lambda$5$lambda$4() {
      return A_2.a;
   }

   private static final void HomeHeaderPreview(m_2 $composer, int $changed) {
      r_2 composer = (r_2)$composer;
      composer.e0(-848505486);
      if (composer.T($changed & 1, $changed != 0)) {
         // 127 sets all seven default bits, so every null is replaced by its default, and $changed
         // 0 leaves every slot to the checks at the top.
         HomeHeader(null, null, null, null, null, null, null, composer, 0, 127);
      } else {
         composer.W();
      }

      v0_2 scope = composer.u();
      if (scope != null) {
         scope.d = new A2.a_2($changed, 6);
      }
   }

   private static final A_2 HomeHeaderPreview$lambda$14(int $$changed, m_2 $composer, int $force) {
      HomeHeaderPreview($composer, e0.s_2.M($$changed | 1));
      return A_2.a;
   }

   // Entry points used by the generated lambda classes.
   public static A_2 noOpServiceClick() {
      return HomeHeader$lambda$5$lambda$4();
   }

   public static A_2 noOpAiClick() {
      return HomeHeader$lambda$3$lambda$2();
   }

   public static A_2 noOpSearchClick() {
      return HomeHeader$lambda$1$lambda$0();
   }

   public static A_2 recomposeHomeHeaderPreview(int $$changed, m_2 $composer, int $force) {
      return HomeHeaderPreview$lambda$14($$changed, $composer, $force);
   }

   public static A_2 recomposeHomeHeader(
      String $logoUrl,
      String $searchHint,
      String $aiIconUrl,
      String $serviceIconUrl,
      a_2 $onSearchClick,
      a_2 $onAiClick,
      a_2 $onServiceClick,
      int $$changed,
      int $$default,
      m_2 $composer,
      int $force
   ) {
      return HomeHeader$lambda$13($logoUrl, $searchHint, $aiIconUrl, $serviceIconUrl, $onSearchClick, $onAiClick, $onServiceClick, $$changed, $$default, $composer, $force);
   }
}

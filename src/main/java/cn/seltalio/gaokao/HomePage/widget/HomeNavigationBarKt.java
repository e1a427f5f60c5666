/*
 * Builds a row of tab labels from a list of strings. The tab whose position equals selectedIndex
 * is highlighted, and taps are reported through onSelect with the tapped position. Each tab is a
 * fixed-height box with a background from a two-entry colour list, a click object built for its
 * index, and a text whose colour and weight depend on selection. Selection isn't stored here: the
 * caller owns selectedIndex. HomeNavigationBarPreview keeps an h0_2, reads it for selectedIndex
 * and writes the tapped index back from its select callback. A scope entry holding the original
 * arguments lets recomposeHomeNavigationBar replay the call.
 */
package cn.seltalio.gaokao.HomePage.widget;

import B.H0_2;
import B.J0_2;
import B.N0_2;
import B.i_2;
import B.n_2;

import H5.a_2;

import Q0.Q_2;

import S0.f_2;
import S0.g_2;
import S0.h_2;

import b0.z2;

import cn.seltalio.gaokao.AI.AIRouteDispatcher;
import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.StrategyNavigationInvoker;
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolThunkDispatcher;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;

import e0.a0_2;
import e0.h0_2;
import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import java.util.Iterator;
import java.util.List;

import r5.A_2;

import s0.o_2;

import v.y_2;

import z.j_2;

import z0.t_2;
import z0.z_2;

public final class HomeNavigationBarKt {
   /**
    * The default bits 1, 2 and 4 stand for items, selectedIndex and onSelect, whose $changed slots
    * are masked by 6, 48 and 384.
    */
   public static final void HomeNavigationBar(List<String> items, int selectedIndex, F5.c_2 onSelect, m_2 $composer, int $changed, int $default) {
      r_2 composer = (r_2)$composer;
      composer.e0(-1398035558);
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= composer.i(items) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.e(selectedIndex) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.i(onSelect) ? 256 : 128;
      }

      // 147 keeps bit 0 and the low bit of each slot (2, 16, 128). The flag is false only when the
      // result is 146, for example with all three slots passed as 6 and bit 0 clear.
      if (composer.T($dirty & 1, ($dirty & 147) != 146)) {
         if (($default & 1) != 0) {
            // A caller's list, even an empty one, is used as given; these four labels apply only
            // when default bit 1 is set, as in the preview's null call.
            items = a_2.F(new String[]{"高考", "热度指数", "排行榜", "专家数据"});
         }

         if (($default & 2) != 0) {
            selectedIndex = 0;
         }

         e0.e_2 empty = l_2.a;
         if (($default & 4) != 0) {
            Object remembered = composer.Q();
            if (remembered == empty) {
               remembered = new AIRouteDispatcher(14);
               composer.n0(remembered);
            }

            onSelect = (F5.c_2)remembered;
         }

         o_2 modifier = o_2.a;
         s0.r_2 fillWidth = N0_2.f(1.0F, modifier);
         float outerSpacing = 16;
         // outerSpacing 16 and 8 are the two values passed for the row; 16 is reused below as each
         // tab's corner radius.
         s0.r_2 rowModifier = B.c_2.A(fillWidth, outerSpacing, 8);
         float itemSpacing = 10;
         // itemSpacing 10 is also passed into each tab's modifier, so one change affects both.
         J0_2 rowPolicy = H0_2.a(i_2.j(itemSpacing), s0.c_2.j, composer, 6);
         int rowKeyHash = Long.hashCode(composer.T);
         q0_2 rowLocals = composer.m();
         s0.r_2 rowMaterialized = s0.a_2.c(composer, rowModifier);
         h_2.t.getClass();
         f_2 rowConstructor = g_2.b;
         composer.g0();
         if (composer.S) {
            composer.l(rowConstructor);
         } else {
            composer.q0();
         }

         s_2.J(g_2.f, composer, rowPolicy);
         s_2.J(g_2.e, composer, rowLocals);
         s_2.y(composer, rowKeyHash, g_2.g);
         s_2.F(composer, g_2.h);
         // bindAndIterate receives the row's modifier, g_2.d, a key and the list, and hands back
         // the iterator the loop walks. The q(false) after the loop has to stay before the row's
         // closing q(true).
         Iterator iterator = ComposeUtils.bindAndIterate(composer, rowMaterialized, g_2.d, 1305650258, items);
         int index = 0;
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index starts at 0 and rises by one per item, so it is negative only after
            // Integer.MAX_VALUE items. Then a_2.O() is called, and if that returns, throw null
            // raises a NullPointerException.
            if (index < 0) {
               a_2.O();
               throw null;
            }

            String title = (String)item;
            boolean isSelected = false;
            // Only an exact match is selected. A selectedIndex of -1 or past the end leaves every
            // tab unselected, and duplicate titles are still told apart by position.
            if (index == selectedIndex) {
               isSelected = true;
            }

            s0.r_2 tabHeight = N0_2.h(28, modifier);
            // Unselected tabs get t_2.h for both entries, so only the selected tab has two
            // different colours.
            List colors = isSelected
               ? a_2.F(new t_2[]{new t_2(z_2.d(4294936576L)), new t_2(z_2.d(4294916144L))})
               : a_2.F(new t_2[]{new t_2(t_2.h), new t_2(t_2.h)});
            s0.r_2 tabBackground = y_2.e(tabHeight, n4.a_2.p(colors, 0.0F, 0.0F, 14), I.e_2.b(outerSpacing), 4);
            Object interaction = composer.Q();
            if (interaction == empty) {
               interaction = StringBuilderHelpers.createAndFill(composer);
            }

            j_2 interactionSource = (j_2)interaction;
            // 896 masks onSelect's slot, which equals 256 only when the check at the top wrote
            // 256; a default or the preview's 384 never matches. The | (not ||) makes
            // composer.e(index) run on every pass whatever the left side is.
            boolean changed = ($dirty & 896) == 256 | composer.e(index);
            Object onClick = composer.Q();
            if (changed || onClick == empty) {
               // A new HotSchoolThunkDispatcher holding this index and onSelect is stored when the
               // flag is set or the slot is empty. Otherwise the one from an earlier pass is
               // reused.
               onClick = new HotSchoolThunkDispatcher(index, 2, onSelect);
               composer.n0(onClick);
            }

            s0.r_2 tabModifier = B.c_2.B(y_2.m(tabBackground, interactionSource, null, false, null, (F5.a_2)onClick, 28), itemSpacing, 0.0F, 2);
            Q_2 tabPolicy = n_2.d(s0.c_2.e, false);
            int tabKeyHash = Long.hashCode(composer.T);
            q0_2 tabLocals = composer.m();
            s0.r_2 tabMaterialized = s0.a_2.c(composer, tabModifier);
            h_2.t.getClass();
            f_2 tabConstructor = g_2.b;
            composer.g0();
            if (composer.S) {
               composer.l(tabConstructor);
            } else {
               composer.q0();
            }

            s_2.J(g_2.f, composer, tabPolicy);
            s_2.J(g_2.e, composer, tabLocals);
            s_2.y(composer, tabKeyHash, g_2.g);
            s_2.F(composer, g_2.h);
            s_2.J(g_2.d, composer, tabMaterialized);
            long fontSize = a4.h_2.L(14);
            // Selected tabs also get the colour t_2.e, and the others get the same grey constant
            // used in the header.
            h1.s_2 fontWeight = isSelected ? h1.s_2.i : h1.s_2.f;
            z2.b(title, null, isSelected ? t_2.e : z_2.d(4284900966L), fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058);
            // This closes the tab box before index advances, so every tab opened by g0 is closed
            // inside its own iteration.
            composer.q(true);
            index = nextIndex;
         }

         composer.q(false);
         composer.q(true);
      } else {
         composer.W();
      }

      v0_2 scope = composer.u();
      if (scope != null) {
         // The original $changed and $default are stored, not $dirty, so a replay repeats the slot
         // checks.
         scope.d = new StrategyNavigationInvoker(items, selectedIndex, onSelect, $changed, $default, 1);
      }
   }

   /**
    * Ignores its argument and returns A_2.a; it is reached through ignoreSelect.
    */
   private static final A_2 HomeNavigationBar$lambda$1$lambda$0(int it) {
      return A_2.a;
   }

   /**
    * Passes the stored index to onSelect; it is reached through selectTab.
    */
   private static final A_2 HomeNavigationBar$lambda$7$lambda$6$lambda$4$lambda$3(F5.c_2 $onSelect, int $index) {
      $onSelect.invoke($index);
      return A_2.a;
   }

   private static final A_2 HomeNavigationBar$lambda$8(
      List $items, int $selectedIndex, F5.c_2 $onSelect, int $$changed, int $$default, m_2 $composer, int $force
   ) {
      // Sets bit 0 of $$changed before e0.s_2.M, as in the header's replay; $force is not used.
      HomeNavigationBar($items, $selectedIndex, $onSelect, $composer, s_2.M($$changed | 1), $$default);
      return A_2.a;
   }

   private static final void HomeNavigationBarPreview(m_2 $composer, int $changed) {
      r_2 composer = (r_2)$composer;
      composer.e0(-2142855512);
      if (composer.T($changed & 1, $changed != 0)) {
         // The h0_2 starts at 0, is built only when the read slot is empty, and is kept across
         // passes.
         Object stateValue = composer.Q();
         e0.e_2 empty = l_2.a;
         if (stateValue == empty) {
            stateValue = new h0_2(0);
            composer.n0(stateValue);
         }

         a0_2 selectorState = (a0_2)stateValue;
         // This is read on every pass, so an index written by the select callback shows up the
         // next time this runs.
         int selectedIndex = HomeNavigationBarPreview$lambda$10(selectorState);
         Object onSelect = composer.Q();
         if (onSelect == empty) {
            onSelect = new PageActionFunction1(0, selectorState);
            composer.n0(onSelect);
         }

         // $default 1 replaces the null list with the four default labels. 384 fills onSelect's
         // slot as a default would, so its check at the top is skipped.
         HomeNavigationBar(null, selectedIndex, (F5.c_2)onSelect, composer, 384, 1);
      } else {
         composer.W();
      }

      v0_2 scope = composer.u();
      if (scope != null) {
         scope.d = new A2.a_2($changed, 7);
      }
   }

   private static final int HomeNavigationBarPreview$lambda$10(a0_2 $selectorState) {
      // Reads the preview's current index through h().
      return ((h0_2)$selectorState).h();
   }

   private static final void HomeNavigationBarPreview$lambda$11(a0_2 $selectorState, int index) {
      ((h0_2)$selectorState).i(index);
   }

   /**
    * Passes the tapped index to i on the same h0_2 that HomeNavigationBarPreview$lambda$10 reads;
    * it is reached through previewSelect.
    */
   private static final A_2 HomeNavigationBarPreview$lambda$13$lambda$12(a0_2 $selectorState, int it) {
      HomeNavigationBarPreview$lambda$11($selectorState, it);
      return A_2.a;
   }

   private static final A_2 HomeNavigationBarPreview$lambda$14(int $$changed, m_2 $composer, int $force) {
      // Re-runs the preview with bit 0 of $$changed set; $force is not used.
      HomeNavigationBarPreview($composer, s_2.M($$changed | 1));
      return A_2.a;
   }

   // Entry points used by the generated lambda classes.
   public static A_2 recomposeHomeNavigationBar(
      List $items, int $selectedIndex, F5.c_2 $onSelect, int $$changed, int $$default, m_2 $composer, int $force
   ) {
      return HomeNavigationBar$lambda$8($items, $selectedIndex, $onSelect, $$changed, $$default, $composer, $force);
   }

   public static A_2 selectTab(F5.c_2 $onSelect, int $index) {
      return HomeNavigationBar$lambda$7$lambda$6$lambda$4$lambda$3($onSelect, $index);
   }

   public static A_2 previewSelect(int it, a0_2 $selectorState) {
      return HomeNavigationBarPreview$lambda$13$lambda$12($selectorState, it);
   }

   public static A_2 recomposeHomeNavigationBarPreview(int $$changed, m_2 $composer, int $force) {
      return HomeNavigationBarPreview$lambda$14($$changed, $composer, $force);
   }

   public static A_2 ignoreSelect(int it) {
      return HomeNavigationBar$lambda$1$lambda$0(it);
   }
}

/*
 * Wraps a fixed F_2, ChaZhiYeViewModel and string so they can be passed on as a g_2. Each invoke
 * casts its four incoming arguments and forwards them, after the stored values, to one of two
 * MainActivityKt functions chosen by index.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYeViewModel;

public final class ChaZhiYeQuadFunction implements g_2 {
   public final int index;
   public final F_2 navController;
   public final ChaZhiYeViewModel viewModel;
   public final String text;

   public ChaZhiYeQuadFunction(F_2 navController, ChaZhiYeViewModel viewModel, String text, int index) {
      this.index = index;
      this.navController = navController;
      this.viewModel = viewModel;
      this.text = text;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      int changed = (Integer)arg4;
      // Index 0 selects chaZhiYeRoute. Every other value, not only 1, falls through to
      // showCareerDetail.
      switch(this.index) {
      case 0:
         return MainActivityKt.chaZhiYeRoute(this.navController, this.viewModel, this.text, scope, entry, composer, changed);
      default:
         return MainActivityKt.showCareerDetail(this.navController, this.viewModel, this.text, scope, entry, composer, changed);
      }
   }
}

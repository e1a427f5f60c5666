/*
 * Holds an F_2, a string and a ChaZhuanYeDetailViewModel and offers them as a g_2. Each invoke
 * casts its four arguments to s.i_2, b2.l_2, e0.m_2 and Integer and passes the stored values first
 * to one of two MainActivityKt functions chosen by index.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYeDetailViewModel;

public final class ChaZhuanYeQuadFunction implements g_2 {
   public final int index;
   public final F_2 navController;
   public final String text;
   public final ChaZhuanYeDetailViewModel viewModel;

   public ChaZhuanYeQuadFunction(F_2 navController, String text, ChaZhuanYeDetailViewModel viewModel, int index) {
      this.index = index;
      this.navController = navController;
      this.text = text;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      int changed = (Integer)arg4;
      // 0 selects showChaZhuanYeDetail. Every other index, negatives included, selects
      // createChaZhuanYeScreen.
      switch(this.index) {
      case 0:
         return MainActivityKt.showChaZhuanYeDetail(this.navController, this.text, this.viewModel, scope, entry, composer, changed);
      default:
         return MainActivityKt.createChaZhuanYeScreen(this.navController, this.text, this.viewModel, scope, entry, composer, changed);
      }
   }
}

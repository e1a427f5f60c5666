/*
 * Pairs a fixed F_2 and InfoViewModel and offers them as a g_2. Its invoke casts the four call
 * arguments and forwards everything to one of five MainActivityKt functions chosen by index.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

import cn.seltalio.gaokao.woDe.InfoViewModel;

public final class InfoQuadFunction implements g_2 {
   public final int index;
   public final F_2 navController;
   public final InfoViewModel viewModel;

   /**
    * Takes the view model first and always sets index 2, so every instance built here reaches
    * showAccountInfo.
    */
   public InfoQuadFunction(InfoViewModel viewModel, F_2 navController) {
      this.index = 2;
      this.viewModel = viewModel;
      this.navController = navController;
   }

   public InfoQuadFunction(F_2 navController, InfoViewModel viewModel, int index) {
      this.index = index;
      this.navController = navController;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      int changed = (Integer)arg4;
      // Index 0 to 3 select distinct targets. Index 4 and any other value fall through to
      // showInfoScreen.
      switch(this.index) {
      case 0:
         return MainActivityKt.showInfoDetail(this.navController, this.viewModel, scope, entry, composer, changed);
      case 1:
         return MainActivityKt.infoRoute(this.navController, this.viewModel, scope, entry, composer, changed);
      case 2:
         return MainActivityKt.showAccountInfo(this.navController, this.viewModel, scope, entry, composer, changed);
      case 3:
         return MainActivityKt.navigateWithInfoModel(this.navController, this.viewModel, scope, entry, composer, changed);
      default:
         return MainActivityKt.showInfoScreen(this.navController, this.viewModel, scope, entry, composer, changed);
      }
   }
}

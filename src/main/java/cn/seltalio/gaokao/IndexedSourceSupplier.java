/*
 * Offers five zero-argument a_2 actions that each take only the stored F_2 and return whatever the
 * chosen MainActivityKt function returns. Index 0 to 3 map in order to navigateToSettings,
 * openHomeScreen, showIntroScreen and createProfileScreen. Every other index, negatives included,
 * maps to navigateHome.
 */
package cn.seltalio.gaokao;

import F5.a_2;

import b2.F_2;

public final class IndexedSourceSupplier implements a_2 {
   public final int index;
   public final F_2 navController;

   public IndexedSourceSupplier(F_2 navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      F_2 controller;
      switch(this.index) {
      case 0:
         controller = this.navController;
         return MainActivityKt.navigateToSettings(controller);
      case 1:
         controller = this.navController;
         return MainActivityKt.openHomeScreen(controller);
      case 2:
         controller = this.navController;
         return MainActivityKt.showIntroScreen(controller);
      case 3:
         controller = this.navController;
         return MainActivityKt.createProfileScreen(controller);
      default:
         controller = this.navController;
         return MainActivityKt.navigateHome(controller);
      }
   }
}

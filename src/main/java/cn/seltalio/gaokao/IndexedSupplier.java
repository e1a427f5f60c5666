/*
 * Returns the result of one of seven static calls that take no inputs, picked by index. The
 * instance holds nothing but index, so 0 to 5 pick the first six calls and any other value returns
 * SplashActivityKt.unitValue().
 */
package cn.seltalio.gaokao;

import F5.a_2;

public final class IndexedSupplier implements a_2 {
   public final int index;

   public IndexedSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return App.getMemberRepository2();
      case 1:
         return AuthViewModel.createRepository();
      case 2:
         return MainActivityKt.onAppStart();
      case 3:
         return MainActivityKt.createEmptyScreen();
      case 4:
         return MainActivityKt.createBottomNav();
      case 5:
         return MainActivityKt.dismissUpdateDialog();
      default:
         return SplashActivityKt.unitValue();
      }
   }
}

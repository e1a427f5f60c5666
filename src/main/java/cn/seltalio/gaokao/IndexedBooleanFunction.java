/*
 * Turns a one-argument c_2 call into one of four MainActivityKt updates on a shared e0.b0_2 state.
 * The argument is unboxed to boolean, so null throws NullPointerException. Index 0, 1 and 2 pick
 * the first three updaters, and any other value picks appBarState.
 */
package cn.seltalio.gaokao;

import F5.c_2;

import e0.b0_2;

public final class IndexedBooleanFunction implements c_2 {
   public final int index;
   public final b0_2 state;

   public IndexedBooleanFunction(int index, b0_2 state) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.index;
      boolean value = (Boolean) arg;
      switch(kind) {
      case 0:
         return MainActivityKt.updateBooleanState(this.state, value);
      case 1:
         return MainActivityKt.setDialogVisible(this.state, value);
      case 2:
         return MainActivityKt.setUpdateAvailable(this.state, value);
      default:
         return MainActivityKt.appBarState(this.state, value);
      }
   }
}

/*
 * Adapts a four-argument g_2 call into MainActivityKt.wodeMainRoute. The F_2 and boolean stored at
 * construction go first, then the caller's four arguments after casting. A wrongly typed argument
 * throws ClassCastException.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

public final class BooleanQuadFunction implements g_2 {
   public final F_2 navController;
   public final boolean flag;

   public BooleanQuadFunction(boolean flag, F_2 navController) {
      this.navController = navController;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      int changed = (Integer)arg4;
      return MainActivityKt.wodeMainRoute(this.navController, this.flag, scope, entry, composer, changed);
   }
}

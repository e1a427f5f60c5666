/*
 * Routes two-argument e_2 calls through a single Object target whose type depends on index.
 * Indexes 0 to 3 treat it as an F_2; index 4 or above, or below 0, treats it as a SplashActivity.
 * Most cases read the arguments as an e0.m_2 and an Integer, but index 1 reads two Strings for
 * navigateToRoute, so the caller's argument types must match the index.
 */
package cn.seltalio.gaokao;

import F5.e_2;

import b2.F_2;

public final class WrappedBiFunction implements e_2 {
   public final int index;
   public final Object target;

   public WrappedBiFunction(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.index) {
         case 0: {
            F_2 navController = (F_2) this.target;
            e0.m_2 composer = (e0.m_2) arg1;
            int flag = (Integer) arg2;
            return MainActivityKt.showSplashContent(navController, composer, flag);
         }
         case 1: {
            F_2 content = (F_2) this.target;
            String route = (String) arg1;
            String luckyCharm = (String) arg2;
            return MainActivityKt.navigateToRoute(content, route, luckyCharm);
         }
         case 2: {
            F_2 navController = (F_2) this.target;
            e0.m_2 composer = (e0.m_2) arg1;
            int type = (Integer) arg2;
            return MainActivityKt.showWelcomeScreen(navController, composer, type);
         }
         case 3: {
            F_2 navController = (F_2) this.target;
            e0.m_2 composer = (e0.m_2) arg1;
            int regFlag = (Integer) arg2;
            return MainActivityKt.createOrderScreen(navController, composer, regFlag);
         }
         default: {
            // SplashActivity.renderContent is static, so the stored activity is passed to it
            // explicitly as the first argument.
            SplashActivity splashActivity = (SplashActivity) this.target;
            e0.m_2 composer = (e0.m_2) arg1;
            int regFlag = (Integer) arg2;
            return SplashActivity.renderContent(splashActivity, composer, regFlag);
         }
      }
   }
}

/*
 * Maps an integer index to one of thirty MainActivityKt route functions that share the parameter
 * list (F_2, s.i_2, b2.l_2, e0.m_2, int). One class can therefore stand in for every such g_2
 * callback by storing only an F_2 and the index. invoke casts all four incoming arguments first,
 * then switches on the stored index.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

public final class PageQuadFunction implements g_2 {
   public final int index;
   /**
    * The only captured value, and every case passes it first. One instance per index is needed
    * even when the same F_2 is shared.
    */
   public final F_2 navController;

   public PageQuadFunction(F_2 navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      // Every case passes the same five values; only the called function differs.
      int kind = this.index;
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      // The fourth argument is unboxed before the switch, so a null there throws
      // NullPointerException whatever the index.
      int changed = (Integer)arg4;
      // Index k from 0 to 28 selects the case labelled k. For example, 12 calls createLoginScreen
      // and 28 calls composableRoute.
      switch(kind) {
      case 0:
         return MainActivityKt.navigateWithDefaults(this.navController, scope, entry, composer, changed);
      case 1:
         return MainActivityKt.navigateWithState(this.navController, scope, entry, composer, changed);
      case 2:
         return MainActivityKt.showSearchScreen(this.navController, scope, entry, composer, changed);
      case 3:
         return MainActivityKt.subjectConstructionDetailRoute(this.navController, scope, entry, composer, changed);
      case 4:
         return MainActivityKt.showProvinceScreen(this.navController, scope, entry, composer, changed);
      case 5:
         return MainActivityKt.showFavoriteSchools(this.navController, scope, entry, composer, changed);
      case 6:
         return MainActivityKt.showMajorCompare(this.navController, scope, entry, composer, changed);
      case 7:
         return MainActivityKt.navigateToInfo(this.navController, scope, entry, composer, changed);
      case 8:
         return MainActivityKt.showMessageCenter(this.navController, scope, entry, composer, changed);
      case 9:
         return MainActivityKt.navigateToProfile(this.navController, scope, entry, composer, changed);
      case 10:
         return MainActivityKt.navigateWithFlags(this.navController, scope, entry, composer, changed);
      case 11:
         return MainActivityKt.showHistoryScreen(this.navController, scope, entry, composer, changed);
      case 12:
         return MainActivityKt.createLoginScreen(this.navController, scope, entry, composer, changed);
      case 13:
         return MainActivityKt.navigateToCareer(this.navController, scope, entry, composer, changed);
      case 14:
         return MainActivityKt.showAboutScreen(this.navController, scope, entry, composer, changed);
      case 15:
         return MainActivityKt.showRouteScreen(this.navController, scope, entry, composer, changed);
      case 16:
         return MainActivityKt.showExamInfo(this.navController, scope, entry, composer, changed);
      case 17:
         return MainActivityKt.showFavoriteList(this.navController, scope, entry, composer, changed);
      case 18:
         return MainActivityKt.showRankingList(this.navController, scope, entry, composer, changed);
      case 19:
         return MainActivityKt.showRecommendScreen(this.navController, scope, entry, composer, changed);
      case 20:
         return MainActivityKt.showCollegeCompare(this.navController, scope, entry, composer, changed);
      case 21:
         return MainActivityKt.navigateToSearch(this.navController, scope, entry, composer, changed);
      case 22:
         return MainActivityKt.createSearchScreen(this.navController, scope, entry, composer, changed);
      case 23:
         return MainActivityKt.showCalendar(this.navController, scope, entry, composer, changed);
      case 24:
         return MainActivityKt.showScoreLine(this.navController, scope, entry, composer, changed);
      case 25:
         return MainActivityKt.navigateToAbout(this.navController, scope, entry, composer, changed);
      case 26:
         return MainActivityKt.showProfileScreen(this.navController, scope, entry, composer, changed);
      case 27:
         return MainActivityKt.navigateSimple(this.navController, scope, entry, composer, changed);
      case 28:
         return MainActivityKt.composableRoute(this.navController, scope, entry, composer, changed);
      // Index 29, any larger value and any negative value all reach createSettingsScreen. An
      // out-of-range index never throws here; it just calls this function.
      default:
         return MainActivityKt.createSettingsScreen(this.navController, scope, entry, composer, changed);
      }
   }
}

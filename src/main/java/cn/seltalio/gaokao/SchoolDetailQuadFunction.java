/*
 * Holds an F_2 and a SchoolDetailViewModel and forwards them, with the four cast call arguments,
 * to one of three functions. Index 0 goes to showSchoolMajors, index 1 to showSchoolDetail, and
 * any other index to navigateToSchoolDetail.
 */
package cn.seltalio.gaokao;

import F5.g_2;

import b2.F_2;

import cn.seltalio.gaokao.School_detals.SchoolDetailViewModel;

public final class SchoolDetailQuadFunction implements g_2 {
   public final int index;
   public final F_2 navController;
   public final SchoolDetailViewModel viewModel;

   public SchoolDetailQuadFunction(F_2 navController, SchoolDetailViewModel viewModel, int index) {
      this.index = index;
      this.navController = navController;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      s.i_2 scope = (s.i_2)arg1;
      b2.l_2 entry = (b2.l_2)arg2;
      e0.m_2 composer = (e0.m_2)arg3;
      // The last argument is unboxed from Integer, so a null there throws NullPointerException in
      // every case.
      int changed = (Integer)arg4;
      switch(this.index) {
      case 0:
         return MainActivityKt.showSchoolMajors(this.navController, this.viewModel, scope, entry, composer, changed);
      case 1:
         return MainActivityKt.showSchoolDetail(this.navController, this.viewModel, scope, entry, composer, changed);
      default:
         return MainActivityKt.navigateToSchoolDetail(this.navController, this.viewModel, scope, entry, composer, changed);
      }
   }
}

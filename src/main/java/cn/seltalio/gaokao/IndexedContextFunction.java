/*
 * Serves two unrelated e_2 callbacks through four Object slots whose meaning depends on index.
 * Index 0 expects a Context and three b0_2 states, and reads the call arguments as a boolean and a
 * long for MainActivityKt.showUpdateProgress. Any other index expects an F_2, an AuthViewModel, an
 * InfoViewModel and a c_2, and reads the arguments as an e0.m_2 and an int for showLoginScreen.
 */
package cn.seltalio.gaokao;

import F5.c_2;
import F5.e_2;

import android.content.Context;

import b2.F_2;

import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.b0_2;

public final class IndexedContextFunction implements e_2 {
   public final int index;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public IndexedContextFunction(Object first, Object second, Object third, Object fourth, int index) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.index) {
         case 0: {
            Context firstContext = (Context) this.first;
            b0_2 secondUpdateDialogVisible = (b0_2) this.second;
            b0_2 thirdDownloadStatusText = (b0_2) this.third;
            b0_2 thirdDownloadProgress = (b0_2) this.fourth;
            // Both arguments are unboxed, so a null boolean or long throws NullPointerException
            // before showUpdateProgress runs.
            boolean p1 = (Boolean) arg1;
            long p2 = (Long) arg2;
            return MainActivityKt.showUpdateProgress(firstContext, secondUpdateDialogVisible, thirdDownloadStatusText, thirdDownloadProgress, p1, p2);
         }
         default: {
            F_2 navController = (F_2) this.first;
            AuthViewModel authViewModel = (AuthViewModel) this.second;
            InfoViewModel infoViewModel = (InfoViewModel) this.third;
            c_2 handler = (c_2) this.fourth;

            e0.m_2 composer = (e0.m_2) arg1;
            int isLoading = (Integer) arg2;

            return MainActivityKt.showLoginScreen(navController, authViewModel, infoViewModel, handler, composer, isLoading);
         }
      }
   }
}

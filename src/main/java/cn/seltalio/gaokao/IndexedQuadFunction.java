/*
 * Multiplexes five four-argument g_2 callbacks over three captured Object slots, selected by
 * index. Cases 0 and 1 read their arguments as s.i_2, b2.l_2, e0.m_2 and Integer. Cases 2 to 4
 * read them as D.c_2, Integer, e0.m_2 and Integer. Each case fixes the types its slots must hold,
 * so the constructor arguments and index must agree or the casts in invoke throw
 * ClassCastException.
 */
package cn.seltalio.gaokao;

import F5.c_2;
import F5.g_2;

import android.content.Context;

import b2.F_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYeViewModel;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.woDe.InfoViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupBottomSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

import e0.b0_2;

import java.util.List;

public final class IndexedQuadFunction implements g_2 {
   public final int index;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Always sets index 1. It stores the view model in second and the F_2 in first, matching the
    * order in which case 1 casts and passes them to createInfoScreen.
    */
   public IndexedQuadFunction(ChaZhiYeViewModel viewModel, F_2 navController, InfoViewModel infoViewModel) {
      this.index = 1;
      this.second = viewModel;
      this.first = navController;
      this.third = infoViewModel;
   }

   /**
    * Callers choose index and must fill the slots with the types that case casts to. For example,
    * index 2 needs a List in first and b0_2 states in second and third.
    */
   public IndexedQuadFunction(Object first, Object second, Object third, int index) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (this.index) {
         case 0:
            return MainActivityKt.createSchoolListScreen(
                    (F_2) this.first,
                    (c_2) this.second,
                    (c_2) this.third,
                    (s.i_2) arg1,
                    (b2.l_2) arg2,
                    (e0.m_2) arg3,
                    (Integer) arg4
            );
         case 1:
            return MainActivityKt.createInfoScreen(
                    (ChaZhiYeViewModel) this.second,
                    (F_2) this.first,
                    (InfoViewModel) this.third,
                    (s.i_2) arg1,
                    (b2.l_2) arg2,
                    (e0.m_2) arg3,
                    (Integer) arg4
            );
         case 2:
            return ChaZhiYe_XiangQingKt.detailListItem(
                    (List) this.first,
                    (b0_2) this.second,
                    (b0_2) this.third,
                    (D.c_2) arg1,
                    (Integer) arg2,
                    (e0.m_2) arg3,
                    (Integer) arg4
            );
         case 3:
            return SpecialGroupBottomSheetKt.buildStickyHeader(
                    (b0_2) this.first,
                    (b0_2) this.second,
                    (Context) this.third,
                    (D.c_2) arg1,
                    (Integer) arg2,
                    (e0.m_2) arg3,
                    (Integer) arg4
            );
         // Any index outside 0 to 4 also lands here, so it needs a B.r_2 in first.
         default:
            return MailKt.renderRecordItem(
                    (B.r_2) this.first,
                    (b0_2) this.second,
                    (b0_2) this.third,
                    (D.c_2) arg1,
                    (Integer) arg2,
                    (e0.m_2) arg3,
                    (Integer) arg4
            );
      }
   }
}

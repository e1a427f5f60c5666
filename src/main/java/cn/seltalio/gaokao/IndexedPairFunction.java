/*
 * Keeps two b0_2 states and forwards them with the two call arguments. Index 0 reads the arguments
 * as a Float and a String and calls MainActivityKt.showUpdateDialog. Any other index reads them as
 * e0.m_2 and Integer and calls TianBaoMainNewKt.makeDividerRow.
 */
package cn.seltalio.gaokao;

import F5.e_2;

import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;

import e0.b0_2;

public final class IndexedPairFunction implements e_2 {
   public final int index;
   public final b0_2 first;
   public final b0_2 second;

   public IndexedPairFunction(int index, b0_2 first, b0_2 second) {
      this.index = index;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.index) {
         case 0: {
            float param1 = (Float) arg1;
            String param2 = (String) arg2;
            return MainActivityKt.showUpdateDialog(this.first, this.second, param1, param2);
         }
         default: {
            e0.m_2 param1 = (e0.m_2) arg1;
            int param2 = (Integer) arg2;
            return TianBaoMainNewKt.makeDividerRow(this.first, this.second, param1, param2);
         }
      }
   }
}

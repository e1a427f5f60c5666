/*
 * Holds a title, a subtitle, a t_2 value and five b0_2 states. On a no-argument invoke, it hands
 * them to TongyongKt.onTableBatchChanged when variant is 0, or to onTableProvinceChanged
 * otherwise. The caller picks the variant through the last constructor argument, and both callees
 * receive the fields in the same order.
 */
package cn.seltalio.gaokao.School_detals;

import e0.b0_2;

import F5.a_2;
import Q5.t_2;

public final class TongyongCallable implements a_2 {
   public final String subtitle;
   public final b0_2 fourthState;
   public final b0_2 thirdState;
   public final t_2 tabState;
   public final b0_2 fifthState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 firstState;
   public final String title;
   public final b0_2 secondState;
   /**
    * The parameter order matches the call order in invoke(): title, firstState, the t_2 value,
    * subtitle, then the remaining four states.
    */
   public TongyongCallable(String title, b0_2 firstState, t_2 tabState, String subtitle, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, int variant) {
      this.variant = variant;
      this.title = title;
      this.firstState = firstState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return TongyongKt.onTableBatchChanged(this.title, this.firstState, this.tabState, this.subtitle, this.secondState, this.thirdState, this.fourthState, this.fifthState);
      default:
         return TongyongKt.onTableProvinceChanged(this.title, this.firstState, this.tabState, this.subtitle, this.secondState, this.thirdState, this.fourthState, this.fifthState);
      }
   }
}

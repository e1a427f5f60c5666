/*
 * Captures a list and three ints and, on a two-argument invoke, casts the arguments to m_2 and
 * Integer. It then passes everything to TongyongKt.renderLineChart for variant 0, or to
 * renderLineChartAgain for any other variant.
 */
package cn.seltalio.gaokao.School_detals;

import e0.m_2;

import F5.e_2;

import java.util.List;

public final class TongyongFunction implements e_2 {
   public final int first;
   public final List list;
   public final int second;
   public final int third;
   // Selects which lambda body invoke() runs.
   public final int variant;
   /**
    * The list is the last constructor parameter but the first argument passed to both chart
    * functions.
    */
   public TongyongFunction(int first, int second, int third, int variant, List list) {
      this.variant = variant;
      this.list = list;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.variant) {
      case 0:
         return TongyongKt.renderLineChart(this.list, this.first, this.second, this.third, (m_2)composer, (Integer)changed);
      default:
         return TongyongKt.renderLineChartAgain(this.list, this.first, this.second, this.third, (m_2)composer, (Integer)changed);
      }
   }
}

/*
 * Captures two lists and a long and, when invoked with one argument, casts that argument to e_2
 * and passes everything to one of four chart-drawing functions. Variant 0 calls
 * School_mainKt.showOverviewCharts and variants 1 and 2 call the five- and four-axis radar drawers
 * in ZhiYeJieShaoKt. Any other value calls ChaZhuanYe_DetailKt.drawDetailChart.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.chaZhiYe.ZhiYeJieShaoKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;

import B0.e_2;
import F5.c_2;

import java.util.List;

public final class SchoolZhiYeLoader implements c_2 {
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final List items;
   public final List list;
   public final long id;
   public SchoolZhiYeLoader(List list, long id, List items, int variant) {
      this.variant = variant;
      this.list = list;
      this.id = id;
      this.items = items;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         return School_mainKt.showOverviewCharts(this.list, this.id, this.items, (e_2)input);
      case 1:
         return ZhiYeJieShaoKt.drawFiveAxisRadar(this.list, this.id, this.items, (e_2)input);
      case 2:
         return ZhiYeJieShaoKt.drawFourAxisRadar(this.list, this.id, this.items, (e_2)input);
      default:
         return ChaZhuanYe_DetailKt.drawDetailChart(this.list, this.id, this.items, (e_2)input);
      }
   }
}

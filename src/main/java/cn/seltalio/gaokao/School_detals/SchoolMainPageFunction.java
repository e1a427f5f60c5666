/*
 * Captures four ints and a list. When invoked with one argument, it casts that argument to e_2 and
 * hands all six values to School_mainKt.drawScoreChart, returning its result.
 */
package cn.seltalio.gaokao.School_detals;

import B0.e_2;
import F5.c_2;

import java.util.List;

public final class SchoolMainPageFunction implements c_2 {
   public final int second;
   public final int first;
   public final List list;
   public final int third;
   public final int fourth;
   public SchoolMainPageFunction(int first, int second, int third, int fourth, List list) {
      this.first = first;
      this.second = second;
      this.list = list;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object input) {
      // The order passed is first, second, list, third, fourth, which differs from the
      // constructor, where the list comes last.
      return School_mainKt.drawScoreChart(this.first, this.second, this.list, this.third, this.fourth, (e_2)input);
   }
}

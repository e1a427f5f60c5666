/*
 * Captures an r_2 value and, on a no-argument invoke, passes it to School_mainKt.navigateToVip for
 * variant 0 or to showAdmissionBadge for any other variant.
 */
package cn.seltalio.gaokao.School_detals;

import F5.a_2;

public final class SchoolMainLoader implements a_2 {
   public final b2.r_2 source;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public SchoolMainLoader(b2.r_2 source, int variant) {
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return School_mainKt.navigateToVip(this.source);
      default:
         return School_mainKt.showAdmissionBadge(this.source);
      }
   }
}

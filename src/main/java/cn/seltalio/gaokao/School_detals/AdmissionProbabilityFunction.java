/*
 * Holds one float and, when invoked with a single argument, passes that float and the cast
 * argument to one of two functions chosen by variant.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.luQuFenXi.widget.AdmissionProbabilitySectionKt;

import B0.e_2;
import F5.c_2;
import z0.A_2;

public final class AdmissionProbabilityFunction implements c_2 {
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final float value;
   public AdmissionProbabilityFunction(float value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         // Variant 0 casts the argument to A_2. Any other variant value, not only 1, takes the
         // default branch and casts to e_2.
         return School_mainKt.showHeaderDivider(this.value, (A_2)input);
      default:
         return AdmissionProbabilitySectionKt.drawProgressPointer(this.value, (e_2)input);
      }
   }
}

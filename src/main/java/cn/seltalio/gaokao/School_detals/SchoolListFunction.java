/*
 * Wraps one captured target. Given one argument, it calls one of three functions chosen by
 * variant, casting the target to String, a0_2 or List and the argument to the type that function
 * takes.
 */
package cn.seltalio.gaokao.School_detals;

import e0.a0_2;

import F5.c_2;

import java.util.List;

public final class SchoolListFunction implements c_2 {
   public final Object target;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public SchoolListFunction(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         // The target must be a String for variant 0. The constructor accepts any Object, so a
         // wrong type fails only here, at invocation.
         return SchoolEnrollmentHisDetailKt.navigateToSchoolDetail((String)this.target, (b2.J_2)input);
      case 1:
         return School_mainKt.mainScreenModifier((a0_2)this.target, (q1.c_2)input);
      default:
         return School_mainKt.showOverviewChips((List)this.target, (E.t_2)input);
      }
   }
}

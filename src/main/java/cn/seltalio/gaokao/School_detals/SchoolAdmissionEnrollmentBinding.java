/*
 * Stores a title, a subtitle, a t_2 value and eleven b0_2 states so that a no-argument invoke()
 * can later run one of two actions with them. Variant 0 calls
 * SchoolAdmissionHistoryKt.admissionFilterAction and variant 1 calls
 * SchoolEnrollmentKt.onSpecialGroupChanged. Each constructor hard-codes its own variant, and
 * invoke() returns the callee's result unchanged.
 */
package cn.seltalio.gaokao.School_detals;

import e0.a0_2;
import e0.b0_2;

import F5.a_2;
import Q5.t_2;

public final class SchoolAdmissionEnrollmentBinding implements a_2 {
   public final b0_2 ninthState;
   public final String subtitle;
   public final b0_2 firstState;
   public final b0_2 eleventhState;
   public final b0_2 secondState;
   public final b0_2 seventhState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 sixthState;
   public final b0_2 eighthState;
   public final b0_2 thirdState;
   public final b0_2 tenthState;
   public final b0_2 fourthState;
   public final t_2 tabState;
   public final b0_2 fifthState;
   public final String title;
   /**
    * Variant 1: seven states come before the t_2 value and subtitle, and the tenth and eleventh
    * states arrive as a0_2. ninthState is the last parameter and invoke() also passes it last, so
    * the ordinal field names do not reflect argument positions.
    */
   public SchoolAdmissionEnrollmentBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, t_2 tabState, String subtitle, b0_2 eighthState, a0_2 tenthState, a0_2 eleventhState, b0_2 ninthState) {
      this.variant = 1;
      this.title = title;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.eighthState = eighthState;
      this.tenthState = tenthState;
      this.eleventhState = eleventhState;
      this.ninthState = ninthState;
   }

   /**
    * Variant 0 takes all eleven states as b0_2, with nine before the t_2 value and subtitle and
    * two after them.
    */
   public SchoolAdmissionEnrollmentBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, b0_2 ninthState, t_2 tabState, String subtitle, b0_2 tenthState, b0_2 eleventhState) {
      this.variant = 0;
      this.title = title;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
      this.ninthState = ninthState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.tenthState = tenthState;
      this.eleventhState = eleventhState;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return SchoolAdmissionHistoryKt.admissionFilterAction(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tabState, this.subtitle, this.tenthState, this.eleventhState);
      default:
         // Reached only by objects from the variant-1 constructor, whose tenth and eleventh
         // arguments were a0_2, so these casts match what was stored.
         return SchoolEnrollmentKt.onSpecialGroupChanged(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.tabState, this.subtitle, this.eighthState, (a0_2)this.tenthState, (a0_2)this.eleventhState, this.ninthState);
      }
   }
}

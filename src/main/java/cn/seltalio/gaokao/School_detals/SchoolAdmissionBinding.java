/*
 * Captures a title, a subtitle, a t_2 value and twelve b0_2 states so that a no-argument invoke()
 * can later call one of three action functions with them. Each constructor fixes the variant to 0,
 * 1 or 2, and so chooses the action. The constructors differ mainly in where the t_2 value and
 * subtitle sit among the states. invoke() passes the fields in the same order the matching
 * constructor received them, so each callee sees its arguments in constructor order and returns
 * its result unchanged.
 */
package cn.seltalio.gaokao.School_detals;

import e0.a0_2;
import e0.b0_2;

import F5.a_2;
import Q5.t_2;

public final class SchoolAdmissionBinding implements a_2 {
   public final b0_2 eleventhState;
   public final String subtitle;
   public final b0_2 fourthState;
   public final b0_2 ninthState;
   public final b0_2 firstState;
   public final b0_2 seventhState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 fifthState;
   public final b0_2 sixthState;
   public final b0_2 secondState;
   public final b0_2 twelfthState;
   public final b0_2 thirdState;
   public final b0_2 eighthState;
   public final t_2 tabState;
   public final b0_2 tenthState;
   public final String title;
   /**
    * Variant 2: the eleventh and twelfth states arrive as a0_2 but are stored in b0_2 fields. This
    * compiles only because a0_2 is assignable to b0_2. The default branch of invoke() casts them
    * back.
    */
   public SchoolAdmissionBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, t_2 tabState, String subtitle, b0_2 ninthState, a0_2 eleventhState, a0_2 twelfthState, b0_2 tenthState) {
      this.variant = 2;
      this.title = title;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.ninthState = ninthState;
      this.eleventhState = eleventhState;
      this.twelfthState = twelfthState;
      this.tenthState = tenthState;
   }

   /**
    * Variant 1: the t_2 value and subtitle follow nine states rather than eight, the same
    * positions admissionTableAction receives them in.
    */
   public SchoolAdmissionBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, b0_2 ninthState, t_2 tabState, String subtitle, b0_2 tenthState, b0_2 eleventhState, b0_2 twelfthState) {
      this.variant = 1;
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
      this.twelfthState = twelfthState;
   }

   /**
    * Variant 0: ten states come before the t_2 value and subtitle, mirroring the argument list
    * passed to specialRankRowAction.
    */
   public SchoolAdmissionBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, b0_2 ninthState, b0_2 tenthState, t_2 tabState, String subtitle, b0_2 eleventhState, b0_2 twelfthState) {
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
      this.tenthState = tenthState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.eleventhState = eleventhState;
      this.twelfthState = twelfthState;
   }

   @Override
   public final Object invoke() {
      // The switch order follows each constructor's parameter order, not the field declaration
      // order, so every state reaches the same slot it was passed in.
      switch(this.variant) {
      case 0:
         return SchoolAdmissionHistoryKt.specialRankRowAction(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tabState, this.subtitle, this.tenthState, this.eleventhState, this.twelfthState);
      case 1:
         return SchoolAdmissionHistoryKt.admissionTableAction(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tabState, this.subtitle, this.tenthState, this.eleventhState, this.twelfthState);
      default:
         // Only the variant-2 constructor sets a variant other than 0 or 1. That constructor
         // stored a0_2 values in these two fields, so the casts match what it stored.
         return SchoolEnrollmentKt.onBatchSelected(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.tabState, this.subtitle, this.ninthState, (a0_2)this.eleventhState, (a0_2)this.twelfthState, this.tenthState);
      }
   }
}

/*
 * Captures a title, a t_2 value, a label and fifteen state holders for one of two enrollment
 * actions: onProvinceChanged for variant 0 and launchDataLoad for variant 1. The label field is
 * typed Object because it holds a String in variant 0 but a b0_2 in variant 1, and invoke() casts
 * it to match. Both constructors set every field, though in different parameter orders. invoke()
 * reproduces each order in its call, so every argument lands in the position the caller supplied
 * it.
 */
package cn.seltalio.gaokao.School_detals;

import e0.a0_2;
import e0.b0_2;

import F5.a_2;
import Q5.t_2;

public final class SchoolEnrollmentRecordBinding implements a_2 {
   /**
    * Declared a0_2 rather than b0_2. Together with fourteenthState, it is passed without a cast in
    * both variants.
    */
   public final a0_2 fifteenthState;
   public final b0_2 firstState;
   public final b0_2 twelfthState;
   public final String title;
   public final b0_2 ninthState;
   public final b0_2 secondState;
   /**
    * A String in variant 0 and a b0_2 in variant 1.
    */
   public final Object label;
   public final a0_2 fourteenthState;
   public final b0_2 thirteenthState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 fourthState;
   public final b0_2 tenthState;
   public final b0_2 thirdState;
   public final b0_2 eleventhState;
   public final b0_2 eighthState;
   public final b0_2 fifthState;
   public final t_2 tabState;
   public final b0_2 seventhState;
   public final b0_2 sixthState;
   /**
    * Variant 0: the t_2 value and the String label come after eleven states. thirteenthState is
    * the last parameter and is also passed last to onProvinceChanged.
    */
   public SchoolEnrollmentRecordBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, b0_2 ninthState, b0_2 tenthState, b0_2 eleventhState, t_2 tabState, String label, b0_2 twelfthState, a0_2 fourteenthState, a0_2 fifteenthState, b0_2 thirteenthState) {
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
      this.eleventhState = eleventhState;
      this.tabState = tabState;
      this.label = label;
      this.twelfthState = twelfthState;
      this.fourteenthState = fourteenthState;
      this.fifteenthState = fifteenthState;
      this.thirteenthState = thirteenthState;
   }

   /**
    * Variant 1: the t_2 value comes first, and the label is a b0_2 placed between thirteenthState
    * and the two a0_2 states, matching the call to launchDataLoad.
    */
   public SchoolEnrollmentRecordBinding(t_2 tabState, String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 sixthState, b0_2 seventhState, b0_2 eighthState, b0_2 ninthState, b0_2 tenthState, b0_2 eleventhState, b0_2 twelfthState, b0_2 thirteenthState, b0_2 label, a0_2 fourteenthState, a0_2 fifteenthState) {
      this.variant = 1;
      this.tabState = tabState;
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
      this.eleventhState = eleventhState;
      this.twelfthState = twelfthState;
      this.thirteenthState = thirteenthState;
      this.label = label;
      this.fourteenthState = fourteenthState;
      this.fifteenthState = fifteenthState;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         // The cast to String holds because only the variant-0 constructor sets variant to 0, and
         // it takes the label as a String.
         return SchoolEnrollmentKt.onProvinceChanged(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.tabState, (String)this.label, this.twelfthState, this.fourteenthState, this.fifteenthState, this.thirteenthState);
      default:
         // Only variant-1 objects reach this branch, and their label was a b0_2, so the cast
         // matches.
         return SchoolEnrollmentKt.launchDataLoad(this.tabState, this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, (b0_2)this.label, this.fourteenthState, this.fifteenthState);
      }
   }
}

/*
 * Captures a title, a subtitle, a t_2 value, five b0_2 states and five extra values for one of
 * three actions: specialRankFilterAction for variant 0, admissionListAction for variant 1 or
 * KaiSheYuanXiaoKt.reloadSchoolsAction for variant 2. The five value fields are typed Object
 * because variants 0 and 1 store b0_2 states in them, while variant 2 stores a view model in
 * firstValue and Strings in the other four. invoke() casts them back per variant, which relies on
 * each constructor fixing its own variant.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoKt;
import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoViewModel;

import e0.b0_2;

import F5.a_2;
import Q5.t_2;

public final class SchoolSubjectBinding implements a_2 {
   public final b0_2 firstState;
   /**
    * A b0_2 in variants 0 and 1; the KaiSheYuanXiaoViewModel in variant 2.
    */
   public final Object firstValue;
   public final String subtitle;
   /**
    * Like secondValue, fourthValue and fifthValue, this is a b0_2 in variants 0 and 1 and a String
    * in variant 2.
    */
   public final Object thirdValue;
   public final b0_2 secondState;
   public final b0_2 fifthState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 fourthState;
   public final Object fifthValue;
   public final Object secondValue;
   public final b0_2 thirdState;
   public final Object fourthValue;
   public final t_2 tabState;
   public final String title;
   /**
    * Variant 1: all five value arguments follow the t_2 value and subtitle, the same order
    * admissionListAction receives them in.
    */
   public SchoolSubjectBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, t_2 tabState, String subtitle, b0_2 firstValue, b0_2 secondValue, b0_2 thirdValue, b0_2 fourthValue, b0_2 fifthValue) {
      this.variant = 1;
      this.title = title;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
   }

   /**
    * Variant 0: three value arguments come before the t_2 value and subtitle and two come after.
    * invoke() still passes all five values after the subtitle.
    */
   public SchoolSubjectBinding(String title, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 firstValue, b0_2 secondValue, b0_2 thirdValue, t_2 tabState, String subtitle, b0_2 fourthValue, b0_2 fifthValue) {
      this.variant = 0;
      this.title = title;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
   }

   /**
    * Variant 2: the view model is stored in firstValue and passed first. title sits seventh, both
    * in this parameter list and in the reloadSchoolsAction call.
    */
   public SchoolSubjectBinding(KaiSheYuanXiaoViewModel viewModel, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, String title, t_2 tabState, String subtitle, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
      this.variant = 2;
      this.firstValue = viewModel;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.title = title;
      this.tabState = tabState;
      this.subtitle = subtitle;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         // These casts succeed for variant-0 objects because that constructor accepts only b0_2
         // for the five values.
         return SchoolAdmissionHistoryKt.specialRankFilterAction(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.tabState, this.subtitle, (b0_2)this.firstValue, (b0_2)this.secondValue, (b0_2)this.thirdValue, (b0_2)this.fourthValue, (b0_2)this.fifthValue);
      case 1:
         return SchoolAdmissionHistoryKt.admissionListAction(this.title, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.tabState, this.subtitle, (b0_2)this.firstValue, (b0_2)this.secondValue, (b0_2)this.thirdValue, (b0_2)this.fourthValue, (b0_2)this.fifthValue);
      default:
         // Reached only by variant 2, whose constructor took a KaiSheYuanXiaoViewModel and four
         // Strings, matching these casts.
         return KaiSheYuanXiaoKt.reloadSchoolsAction((KaiSheYuanXiaoViewModel)this.firstValue, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.title, this.tabState, this.subtitle, (String)this.secondValue, (String)this.thirdValue, (String)this.fourthValue, (String)this.fifthValue);
      }
   }
}

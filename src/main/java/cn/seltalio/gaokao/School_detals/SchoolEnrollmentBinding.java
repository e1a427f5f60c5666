/*
 * Packs ten captured values for one of three no-argument actions:
 * SchoolEnrollmentKt.onSelectionConfirmed, DiYiCiDengLuKt.subjectGroupPanel or
 * XiuGaiChengJiKt.saveScore. The Object-typed fields name, viewModel and context hold different
 * types in each variant. invoke() casts each one back to the type its variant's constructor
 * accepted. A field's name therefore does not tell what it holds; read the constructor for that
 * variant.
 */
package cn.seltalio.gaokao.School_detals;

import android.content.Context;

import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.woDe.XiuGaiChengJiKt;
import cn.seltalio.gaokao.woDe.XiuGaiChengJiViewModel;

import e0.a0_2;
import e0.b0_2;
import e0.d1_2;

import F5.a_2;
import Q5.t_2;
import r2.l_2;

import java.util.List;

public final class SchoolEnrollmentBinding implements a_2 {
   public final b0_2 firstState;
   public final b0_2 seventhState;
   public final b0_2 thirdState;
   /**
    * Typed d1_2 so it can hold both the a0_2 stored by variants 0 and 1 and the b0_2 stored by
    * variant 2.
    */
   public final d1_2 sixthState;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final b0_2 secondState;
   public final b0_2 fifthState;
   /**
    * Holds the t_2 scope in variant 0, the extra b0_2 state in variant 1 and the Context in
    * variant 2.
    */
   public final Object context;
   public final b0_2 fourthState;
   /**
    * Holds the String label in variant 0 and the l_2 selection in variant 1. Only in variant 2
    * does it hold an XiuGaiChengJiViewModel.
    */
   public final Object viewModel;
   /**
    * A String in variants 0 and 2; a List in variant 1.
    */
   public final Object name;
   /**
    * Variant 0: scope and label are stored in context and viewModel, so invoke() must cast them
    * back to t_2 and String.
    */
   public SchoolEnrollmentBinding(String name, b0_2 firstState, t_2 scope, String label, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, a0_2 sixthState, a0_2 seventhState) {
      this.variant = 0;
      this.name = name;
      this.firstState = firstState;
      this.context = scope;
      this.viewModel = label;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
   }

   /**
    * Variant 1: extraState is stored in context but passed to subjectGroupPanel as the ninth
    * argument, after sixthState. Keep that position if either side changes.
    */
   public SchoolEnrollmentBinding(List name, l_2 selection, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, a0_2 sixthState, b0_2 extraState, a0_2 seventhState) {
      this.variant = 1;
      this.name = name;
      this.viewModel = selection;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.context = extraState;
      this.seventhState = seventhState;
   }

   /**
    * Variant 2: sixthState is the fourth parameter, and invoke() passes it fourth to saveScore,
    * ahead of firstState.
    */
   public SchoolEnrollmentBinding(XiuGaiChengJiViewModel viewModel, String name, Context context, b0_2 sixthState, b0_2 firstState, b0_2 secondState, b0_2 thirdState, b0_2 fourthState, b0_2 fifthState, b0_2 seventhState) {
      this.variant = 2;
      this.viewModel = viewModel;
      this.name = name;
      this.context = context;
      this.sixthState = sixthState;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.seventhState = seventhState;
   }

   @Override
   public final Object invoke() {
      // Each case casts the Object fields to the types its own constructor stored. Because variant
      // is final and set only by the constructors, each case sees only objects built by its own
      // constructor.
      switch(this.variant) {
      case 0:
         return SchoolEnrollmentKt.onSelectionConfirmed((String)this.name, this.firstState, (t_2)this.context, (String)this.viewModel, this.secondState, this.thirdState, this.fourthState, this.fifthState, (a0_2)this.sixthState, (a0_2)this.seventhState);
      case 1:
         return DiYiCiDengLuKt.subjectGroupPanel((List)this.name, (l_2)this.viewModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (a0_2)this.sixthState, (b0_2)this.context, (a0_2)this.seventhState);
      default:
         return XiuGaiChengJiKt.saveScore((XiuGaiChengJiViewModel)this.viewModel, (String)this.name, (Context)this.context, this.sixthState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.seventhState);
      }
   }
}

/*
 * Holds a SchoolDetailWrapper, an r_2 value and an int position. On a two-argument invoke, it
 * passes them to one of two ranking-section functions in School_mainKt, chosen by variant,
 * together with the cast m_2 and Integer arguments.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.network.models.SchoolDetailWrapper;

import e0.m_2;

import F5.e_2;

public final class SchoolDetailWrapperFunction implements e_2 {
   public final b2.r_2 source;
   public final SchoolDetailWrapper wrapper;
   public final int position;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public SchoolDetailWrapperFunction(SchoolDetailWrapper wrapper, b2.r_2 source, int position, int variant) {
      this.variant = variant;
      this.wrapper = wrapper;
      this.source = source;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.variant) {
      case 0:
         // The second argument is cast to Integer, so any other boxed type throws
         // ClassCastException. Every variant value other than 0 goes to showRankingSection.
         return School_mainKt.rankingSectionContent(this.wrapper, this.source, this.position, (m_2)composer, (Integer)changed);
      default:
         return School_mainKt.showRankingSection(this.wrapper, this.source, this.position, (m_2)composer, (Integer)changed);
      }
   }
}

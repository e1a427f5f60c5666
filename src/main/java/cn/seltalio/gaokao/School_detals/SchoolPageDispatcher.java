/*
 * Pairs an int with an a0_2 value and, on a no-argument invoke, passes both to one of thirteen
 * functions chosen by variant. The functions are spread across School_mainKt,
 * SchoolAdmissionHistoryKt, ChaZhiYe_XiangQingKt, ChaZhuanYe_DetailKt, Vip_pageKt and
 * DiYiCiDengLuKt.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;
import cn.seltalio.gaokao.vip.Vip_pageKt;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;

import e0.a0_2;

import F5.a_2;

public final class SchoolPageDispatcher implements a_2 {
   /**
    * Passed unchanged as the first argument in every case, including the tab, page and step
    * setters of other screens.
    */
   public final int schoolId;
   // Selects which lambda body invoke() runs.
   public final int variant;
   public final a0_2 request;
   public SchoolPageDispatcher(int schoolId, a0_2 request, int variant) {
      this.variant = variant;
      this.schoolId = schoolId;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      // Variants 0 through 11 have explicit cases. Any other value, whether 12, larger or
      // negative, takes the default branch and calls DiYiCiDengLuKt.setStepIndex.
      switch(this.variant) {
      case 0:
         return SchoolAdmissionHistoryKt.admissionIndexAction(this.schoolId, this.request);
      case 1:
         return School_mainKt.showMainScreenIndex(this.schoolId, this.request);
      case 2:
         return School_mainKt.showOverviewBadge(this.schoolId, this.request);
      case 3:
         return School_mainKt.showOverviewSpacer(this.schoolId, this.request);
      case 4:
         return School_mainKt.showAdmissionIndex(this.schoolId, this.request);
      case 5:
         return School_mainKt.showMainScreenButton(this.schoolId, this.request);
      case 6:
         return ChaZhiYe_XiangQingKt.setTabIndex(this.schoolId, this.request);
      case 7:
         return ChaZhiYe_XiangQingKt.setPageIndex(this.schoolId, this.request);
      case 8:
         return ChaZhuanYe_DetailKt.selectTab(this.schoolId, this.request);
      case 9:
         return ChaZhuanYe_DetailKt.selectPage(this.schoolId, this.request);
      case 10:
         return Vip_pageKt.setIntState(this.schoolId, this.request);
      case 11:
         return DiYiCiDengLuKt.countBadge(this.schoolId, this.request);
      default:
         return DiYiCiDengLuKt.setStepIndex(this.schoolId, this.request);
      }
   }
}

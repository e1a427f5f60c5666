/*
 * Produces a value on demand by forwarding a no-argument invoke to a static function chosen by the
 * selector given at construction. The instance keeps no state besides that selector, so each call
 * re-runs the target and nothing is cached between calls. Selectors 0 to 6 reach the school,
 * special and school-type filter files, 7 and 8 the two dialog files, 9 to 26 the group detail
 * file, and 27, 28 and any other value the major detail file.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.AllFilterSelectedDialogKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.SelectedItemsDialogKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

public final class FilterValueSupplier2 implements F5.Function0 {
   // Chooses which lambda body this instance runs.
   public final int selector;

   /**
    * Any selector outside 0 to 28, negative values included, is accepted and falls through to
    * ZhiYuanBiaoDetailMajorKt.E, so a mistyped selector does not fail but yields that target's
    * value.
    */
   public FilterValueSupplier2(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      // Whatever the target returns is passed back as an Object, with no cast or check here.
      switch (this.selector) {
         case 0:
            return SchoolFilterBottomSheetKt.l();
         case 1:
            return SchoolFilterBottomSheetKt.i();
         case 2:
            return SpecialFilterBottomSheetKt.h();
         case 3:
            return SpecialFilterBottomSheetKt.I();
         case 4:
            return SpecialFilterBottomSheetKt.o();
         case 5:
            return SpecialFilterBottomSheetKt.F();
         case 6:
            return SchoolTypeContentKt.a();
         case 7:
            return AllFilterSelectedDialogKt.c();
         case 8:
            return SelectedItemsDialogKt.e();
         case 9:
            return ZhiYuanBiaoDetailGroupKt.C();
         case 10:
            return ZhiYuanBiaoDetailGroupKt.b0();
         case 11:
            return ZhiYuanBiaoDetailGroupKt.K();
         case 12:
            return ZhiYuanBiaoDetailGroupKt.k0();
         case 13:
            return ZhiYuanBiaoDetailGroupKt.h();
         case 14:
            return ZhiYuanBiaoDetailGroupKt.F();
         case 15:
            return ZhiYuanBiaoDetailGroupKt.N();
         case 16:
            return ZhiYuanBiaoDetailGroupKt.U();
         case 17:
            return ZhiYuanBiaoDetailGroupKt.n();
         case 18:
            return ZhiYuanBiaoDetailGroupKt.m0();
         case 19:
            return ZhiYuanBiaoDetailGroupKt.r0();
         case 20:
            return ZhiYuanBiaoDetailGroupKt.C0();
         case 21:
            return ZhiYuanBiaoDetailGroupKt.a();
         case 22:
            return ZhiYuanBiaoDetailGroupKt.Z();
         case 23:
            return ZhiYuanBiaoDetailGroupKt.m();
         case 24:
            return ZhiYuanBiaoDetailGroupKt.g0();
         case 25:
            return ZhiYuanBiaoDetailGroupKt.l0();
         case 26:
            return ZhiYuanBiaoDetailGroupKt.j();
         case 27:
            return ZhiYuanBiaoDetailMajorKt.G();
         case 28:
            return ZhiYuanBiaoDetailMajorKt.q();
         default:
            return ZhiYuanBiaoDetailMajorKt.E();
      }
   }
}

/*
 * Turns a three-argument callback into a call that carries the captured SpecialFilterViewModel
 * first, followed by the three arguments cast to String, sent to SpecialFilterBottomSheetKt.l for
 * selector 0 and to SpecialFilterBottomSheetKt.j for every other selector.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;

public final class SpecialFilterStringsLambda implements F5.Function3 {
   // Chooses which lambda body this instance runs.
   public final int selector;
   public final SpecialFilterViewModel viewModel;

   public SpecialFilterStringsLambda(SpecialFilterViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // The arguments keep their relative order, so the first argument becomes the second
      // parameter of l or j, right after the view model.
      switch (this.selector) {
         case 0:
            return SpecialFilterBottomSheetKt.l(this.viewModel, (String)first, (String)second, (String)third);
         default:
            return SpecialFilterBottomSheetKt.j(this.viewModel, (String)first, (String)second, (String)third);
      }
   }
}

/*
 * Adapts a one-argument callback to a call that also needs the captured SpecialFilterViewModel,
 * passing both to SpecialFilterBottomSheetKt.u for selector 0 and to SpecialFilterBottomSheetKt.n
 * otherwise.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;

public final class SpecialFilterStringLambda implements F5.Function1 {
   // Chooses which lambda body this instance runs.
   public final int selector;
   public final SpecialFilterViewModel viewModel;

   public SpecialFilterStringLambda(SpecialFilterViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.selector) {
         case 0:
            // A null argument passes the String cast and is handed on as null, while any other
            // non-String throws ClassCastException.
            return SpecialFilterBottomSheetKt.u(this.viewModel, (String)value);
         default:
            return SpecialFilterBottomSheetKt.n(this.viewModel, (String)value);
      }
   }
}

/*
 * Lets one class stand in for many three-argument callbacks: the selector fixed at construction
 * picks which static function receives the three arguments, each cast to the type that function
 * takes. Most branches forward a scope, a Composer and an Integer flag word, while selectors 5, 21
 * and 22 forward lists or strings, so callers must pass arguments that match the branch the
 * instance was built for. The default branch holds its own body, which works out from the flag
 * word whether to build its content or skip it.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import B.K0_2;
import B.N0_2;
import e0.Composer;
import e0.ComposerImpl;
import r5.Unit;
import s0.Modifier;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ComposableSingletons$ProvinceContentKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ComposableSingletons$SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ComposableSingletons$ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ComposableSingletons$ZhiYuanBiaoDetailMajorKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ComposableSingletons$ZhiYuanBiaoListKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ComposableSingletons$CommonDialogsKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ComposableSingletons$GroupDetailSpecialSheetKt;

import java.util.List;

public final class FilterComposableLambda implements F5.Function3 {
   // Chooses which lambda body this instance runs.
   public final int selector;

   /**
    * The selector is not range-checked; 0 through 25 pick a named target and every other value,
    * negative ones included, reaches the default branch.
    */
   public FilterComposableLambda(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // A wrong argument type for the chosen branch fails at its cast with ClassCastException
      // before any target runs.
      switch (this.selector) {
         case 0:
            return ComposableSingletons$CareerFilterBottomSheetKt.e((D.c_2)first, (Composer)second, (Integer)third);
         case 1:
            return ComposableSingletons$CareerFilterBottomSheetKt.c((D.c_2)first, (Composer)second, (Integer)third);
         case 2:
            return ComposableSingletons$CareerFilterBottomSheetKt.b((D.c_2)first, (Composer)second, (Integer)third);
         case 3:
            return ComposableSingletons$CareerFilterBottomSheetKt.d((D.c_2)first, (Composer)second, (Integer)third);
         case 4:
            return ComposableSingletons$CareerFilterBottomSheetKt.a((D.c_2)first, (Composer)second, (Integer)third);
         case 5:
            return SchoolFilterBottomSheetKt.o((List)first, (List)second, (List)third);
         case 6:
            return ComposableSingletons$ProvinceContentKt.a((D.c_2)first, (Composer)second, (Integer)third);
         case 7:
            return ComposableSingletons$ProvinceContentKt.b((D.c_2)first, (Composer)second, (Integer)third);
         case 8:
            return ComposableSingletons$ProvinceContentKt.c((D.c_2)first, (Composer)second, (Integer)third);
         case 9:
            return ComposableSingletons$SchoolTypeContentKt.c((D.c_2)first, (Composer)second, (Integer)third);
         case 10:
            return ComposableSingletons$SchoolTypeContentKt.g((D.c_2)first, (Composer)second, (Integer)third);
         case 11:
            return ComposableSingletons$SchoolTypeContentKt.f((D.c_2)first, (Composer)second, (Integer)third);
         case 12:
            return ComposableSingletons$SchoolTypeContentKt.b((D.c_2)first, (Composer)second, (Integer)third);
         case 13:
            return ComposableSingletons$SchoolTypeContentKt.e((D.c_2)first, (Composer)second, (Integer)third);
         case 14:
            return ComposableSingletons$SchoolTypeContentKt.h((D.c_2)first, (Composer)second, (Integer)third);
         case 15:
            return ComposableSingletons$SchoolTypeContentKt.d((K0_2)first, (Composer)second, (Integer)third);
         case 16:
            return ComposableSingletons$ZhiYuanBiaoDetailGroupKt.a((D.c_2)first, (Composer)second, (Integer)third);
         case 17:
            return ComposableSingletons$ZhiYuanBiaoDetailMajorKt.a((D.c_2)first, (Composer)second, (Integer)third);
         case 18:
            return ComposableSingletons$ZhiYuanBiaoListKt.a((D.c_2)first, (Composer)second, (Integer)third);
         case 19:
            return ComposableSingletons$ZhiYuanBiaoListKt.c((D.c_2)first, (Composer)second, (Integer)third);
         case 20:
            return ComposableSingletons$ZhiYuanBiaoListKt.b((D.c_2)first, (Composer)second, (Integer)third);
         case 21:
            return ZhiYuanBiaoDetailGroupKt.H((String)first, (String)second, (List)third);
         case 22:
            return ZhiYuanBiaoDetailMajorKt.g((String)first, (String)second, (List)third);
         case 23:
            return ComposableSingletons$CommonDialogsKt.a((K0_2)first, (Composer)second, (Integer)third);
         case 24:
            return ComposableSingletons$CommonDialogsKt.c((K0_2)first, (Composer)second, (Integer)third);
         case 25:
            return ComposableSingletons$GroupDetailSpecialSheetKt.a((D.c_2)first, (Composer)second, (Integer)third);
         default:
            w.c_2 scope = (w.c_2)first;
            Composer composer = (Composer)second;
            // A null third argument throws NullPointerException when it is unboxed into the int
            // flag word.
            int changed = (Integer)third;
            // Marks whether the scope argument changed since the last composition.
            if ((changed & 6) == 0) {
               boolean scopeChanged;
               if (((ComposerImpl)composer).g(scope)) {
                  scopeChanged = true;
               } else {
                  scopeChanged = false;
               }

               // This is only reached when neither bit of 6 was set, so afterwards exactly one of
               // them is: 4 when composerImpl.g(scope) returns true, 2 otherwise.
               changed |= scopeChanged ? 4 : 2;
            }

            boolean shouldRun;
            // The body is skipped only when bits 1, 2 and 16 together read exactly 18, meaning 2
            // and 16 are set and 1 is clear. For example, an incoming 16 with g returning false
            // becomes 18, so shouldRun is false; with g true it becomes 20, and 20 & 19 is 16, so
            // shouldRun is true.
            if ((changed & 19) != 18) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            // Only the lowest bit is kept before it goes, with shouldRun, to composerImpl.T, whose
            // result decides between building the content and calling W.
            changed &= 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.T(changed, shouldRun)) {
               Modifier modifier = N0_2.h(w.e_2.k, N0_2.f(1.0F, B.c_2.B(s0.o_2.a, 0.0F, w.e_2.l, 1)));
               // The scope's c field is combined with the modifier, and the result is handed to
               // B.n_2.a with the same composer and a flag word of 0.
               B.n_2.a(v.y_2.f(modifier, scope.c, z0.z_2.b), composerImpl, 0);
            } else {
               composerImpl.W();
            }

            // Both outcomes return Unit.a, so callers get the same value whether the body ran or
            // was skipped.
            return Unit.a;
      }
   }
}

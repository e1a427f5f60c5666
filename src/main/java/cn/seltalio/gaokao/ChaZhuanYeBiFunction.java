/*
 * Bundles the many arguments of two different screen functions so either can be called later as a
 * two-argument e_2, with only the e0.m_2 and Integer supplied at call time. The constructor used
 * fixes index. The all-String constructor sets 1 and routes to
 * ChaZhuanYe_DetailKt.detailScreenContent. The view-model constructor sets 0 and routes to
 * MainActivityKt.createSchoolDetailScreen. The six Object slots hold different types in each
 * layout, so invoke casts them back according to index; because index is final and set only by
 * these constructors, the two layouts cannot mix.
 */
package cn.seltalio.gaokao;

import F5.c_2;
import F5.e_2;

import b2.F_2;

import cn.seltalio.gaokao.School_detals.SchoolDetailViewModel;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYeViewModel;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYeDetailViewModel;
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_DetailKt;
import cn.seltalio.gaokao.woDe.InfoViewModel;

public final class ChaZhuanYeBiFunction implements e_2 {
   /**
    * Set only to 0 or 1, by the two constructors. It decides which types invoke casts first to
    * sixth back to.
    */
   public final int index;
   public final String name;
   /**
    * Typed b2.r_2 so both constructors can store into it. The second constructor's assignment
    * compiles only if F_2 is a b2.r_2, and the index 0 path casts it back to F_2.
    */
   public final b2.r_2 navController;
   public final int number;
   /**
    * first to sixth are typed Object because they hold Strings in the index 1 layout, and view
    * models or c_2 callbacks in the index 0 layout.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final boolean flag;
   public final ChaZhuanYeDetailViewModel detailViewModel;
   /**
    * changed, changed1 and defaults pass through untouched to whichever target runs. They are
    * placed after the stored arguments and before the call-time pair.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public ChaZhuanYeBiFunction(String name, b2.r_2 navController, int number, String first, String second, String third, String fourth, String fifth, String sixth, boolean flag, ChaZhuanYeDetailViewModel detailViewModel, int changed, int changed1, int defaults) {
      this.index = 1;
      this.name = name;
      this.navController = navController;
      this.number = number;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.flag = flag;
      this.detailViewModel = detailViewModel;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * The parameter order differs from the field order. number and flag come after the view models,
    * and fifth and sixth receive c_2 callbacks rather than Strings.
    */
   public ChaZhuanYeBiFunction(String name, F_2 navController, SchoolDetailViewModel first, AuthViewModel second, InfoViewModel third, ChaZhuanYeDetailViewModel detailViewModel, ChaZhiYeViewModel fourth, int number, boolean flag, c_2 fifth, c_2 sixth, int changed, int changed1, int defaults) {
      this.index = 0;
      this.name = name;
      this.navController = navController;
      this.first = first;
      this.second = second;
      this.third = third;
      this.detailViewModel = detailViewModel;
      this.fourth = fourth;
      this.number = number;
      this.flag = flag;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.index) {
         case 0: {
            F_2 navController = (F_2) this.navController;
            SchoolDetailViewModel schoolDetailViewModel = (SchoolDetailViewModel) this.first;
            AuthViewModel authViewModel = (AuthViewModel) this.second;
            InfoViewModel infoViewModel = (InfoViewModel) this.third;
            ChaZhiYeViewModel chaZhiYeViewModel = (ChaZhiYeViewModel) this.fourth;
            c_2 firstCallback = (c_2) this.fifth;
            c_2 secondCallback = (c_2) this.sixth;
            e0.m_2 composer = (e0.m_2) arg1;
            // arg2 is unboxed here, so a null second argument throws NullPointerException before
            // createSchoolDetailScreen runs.
            int count = (Integer) arg2;
            return MainActivityKt.createSchoolDetailScreen(this.name, navController, schoolDetailViewModel, authViewModel, infoViewModel, this.detailViewModel,
                    chaZhiYeViewModel, this.number, this.flag, firstCallback, secondCallback, this.changed, this.changed1, this.defaults,
                    composer, count);
         }
         default: {
            // Each of these slots was filled from a String parameter by the index 1 constructor,
            // so these casts match what was stored.
            String title = (String) this.first;
            String code = (String) this.second;
            String subtitle = (String) this.third;
            String region = (String) this.fourth;
            String level = (String) this.fifth;
            String category = (String) this.sixth;
            e0.m_2 composer = (e0.m_2) arg1;
            int count = (Integer) arg2;
            return ChaZhuanYe_DetailKt.detailScreenContent(this.name, this.navController, this.number, title, code, subtitle,
                    region, level, category, this.flag, this.detailViewModel, this.changed, this.changed1, this.defaults,
                    composer, count);
         }
      }
   }
}

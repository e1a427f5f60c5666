/*
 * Packs several two-argument e_2 callbacks into one class keyed by index. The String constructor
 * takes index from its caller and serves cases 0 to 2, which cast the stored strings back and pass
 * them with flag to a MainActivity text function. The other constructor always sets index 3; its
 * layout holds a c_2, an s0.r_2 and an m0.d_2, and it reaches b0.r0_2.a instead.
 */
package cn.seltalio.gaokao;

import F5.c_2;
import F5.e_2;

import b0.r0_2;

public final class IndexedBiFunction implements e_2 {
   public final int index;
   public final boolean flag;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Always sets index 3, so every instance built here takes the default branch of invoke.
    */
   public IndexedBiFunction(boolean flag, c_2 first, s0.r_2 second, m0.d_2 third, int ignored) {
      this.index = 3;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Callers must pass 0, 1 or 2. Any other index sends the stored Strings to the default branch,
    * where the c_2 cast throws ClassCastException for a non-null first.
    */
   public IndexedBiFunction(String first, String second, int index, boolean flag, String third) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.index) {
         case 0: {
            String title = (String) this.first;
            String code = (String) this.second;
            String region = (String) this.third;
            e0.m_2 composer = (e0.m_2) arg1;
            int changed = (Integer) arg2;
            return MainActivity.showTextBlock(title, code, region, this.flag, composer, changed);
         }
         case 1: {
            String title = (String) this.first;
            String code = (String) this.second;
            String region = (String) this.third;
            e0.m_2 composer = (e0.m_2) arg1;
            int changed = (Integer) arg2;
            return MainActivity.showTextRow(title, code, region, this.flag, composer, changed);
         }
         case 2: {
            String title = (String) this.first;
            String code = (String) this.second;
            String region = (String) this.third;
            e0.m_2 composer = (e0.m_2) arg1;
            int changed = (Integer) arg2;
            return MainActivity.showTextCard(title, code, region, this.flag, composer, changed);
         }
         default: {
            c_2 function = (c_2) this.first;
            s0.r_2 modifier = (s0.r_2) this.second;
            m0.d_2 content = (m0.d_2) this.third;
            e0.m_2 renderer = (e0.m_2) arg1;
            // The final int handed to r0_2.a comes from e0.s_2.M(3121) and is computed afresh on
            // each invoke.
            int key = e0.s_2.M(3121);
            r0_2.a(this.flag, function, modifier, content, renderer, key);
            return r5.A_2.a;
         }
      }
   }
}

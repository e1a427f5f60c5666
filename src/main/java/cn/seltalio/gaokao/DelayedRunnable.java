/*
 * Lets two e_2 callbacks and a long run later as a plain Runnable. run hands all three unchanged
 * to MainActivityKt.invokeCallbacks when index is 0, and to invokeCallbackPair for any other
 * index. It returns nothing.
 */
package cn.seltalio.gaokao;

import F5.e_2;

public final class DelayedRunnable implements Runnable {
   public final int index;
   public final e_2 firstCallback;
   public final e_2 secondCallback;
   public final long value;

   public DelayedRunnable(e_2 firstCallback, e_2 secondCallback, long value, int index) {
      this.index = index;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.index) {
      case 0:
         MainActivityKt.invokeCallbacks(this.firstCallback, this.secondCallback, this.value);
         return;
      default:
         MainActivityKt.invokeCallbackPair(this.firstCallback, this.secondCallback, this.value);
      }
   }
}

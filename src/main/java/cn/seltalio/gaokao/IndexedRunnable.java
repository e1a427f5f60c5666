/*
 * Runs one of four MainActivityKt download steps on a stored e_2 callback. Index 0, 1 and 2 choose
 * reportDownloading, startDownload2 and reportDownloadQueued; any other index chooses
 * launchDownload.
 */
package cn.seltalio.gaokao;

import F5.e_2;

public final class IndexedRunnable implements Runnable {
   public final int index;
   public final e_2 callback;

   public IndexedRunnable(int index, e_2 callback) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.index) {
      case 0:
         MainActivityKt.reportDownloading(this.callback);
         return;
      case 1:
         MainActivityKt.startDownload2(this.callback);
         return;
      case 2:
         MainActivityKt.reportDownloadQueued(this.callback);
         return;
      default:
         MainActivityKt.launchDownload(this.callback);
      }
   }
}

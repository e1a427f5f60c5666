/*
 * Android click listener that forwards each click to one of three static QuickLoginManager
 * handlers, passing the stored manager and the clicked View.
 */
package cn.seltalio.gaokao;

import android.view.View;

public final class QuickLoginClickListener implements View.OnClickListener {
    public final int selector;
    public final QuickLoginManager manager;

    public QuickLoginClickListener(QuickLoginManager quickLoginManager, int selector) {
        this.selector = selector;
        this.manager = quickLoginManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                QuickLoginManager.onViewClick0(this.manager, view);
                return;
            case 1:
                QuickLoginManager.onViewClick1(this.manager, view);
                return;
            // Selectors other than 0 and 1, negative ones included, all reach onViewClick2.
            default:
                QuickLoginManager.onViewClick2(this.manager, view);
                return;
        }
    }
}

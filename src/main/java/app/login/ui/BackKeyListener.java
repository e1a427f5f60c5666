/*
 * Consumes every key event sent to the dialog it is attached to. When the back key is released, it
 * calls goBackOrDismiss on one of five handlers held by the activity.
 */
package app.login.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    // Back key handling; keyAction selects which of the activity's handlers runs

    public final int keyAction;

    public final GenLoginAuthActivity activity;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // keyAction values 0 to 3 choose h, d, e and f. Any other value, not only 4, falls to the
        // default and uses g.
        switch (keyAction) {
            case 0:
                // Only the release of a first, non-repeated back press acts. The key sends both a
                // down and an up event, so this check makes one press lead to one call.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && keyEvent.getRepeatCount() == 0) {
                    activity.h.goBackOrDismiss();
                }
                // Every branch returns true for all keys, including the back key's down event, so
                // the dialog's own key handling never sees them.
                return true;

            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && keyEvent.getRepeatCount() == 0) {
                    activity.d.goBackOrDismiss();
                }
                return true;

            case 2:
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && keyEvent.getRepeatCount() == 0) {
                    activity.e.goBackOrDismiss();
                }
                return true;

            case 3:
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && keyEvent.getRepeatCount() == 0) {
                    activity.f.goBackOrDismiss();
                }
                return true;

            default:
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && keyEvent.getRepeatCount() == 0) {
                    activity.g.goBackOrDismiss();
                }
                return true;
        }
    }

    public BackKeyListener(GenLoginAuthActivity activity, int action) {
        this.keyAction = action;
        this.activity = activity;
    }
}

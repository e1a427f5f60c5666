/*
 * Close button handler for the web dialog: it stops loading, then goes back a page or dismisses.
 * Both action values do the same thing, and the dialog's webView must already exist.
 */
package app.login.ui;

import android.view.View;

public final class WebDialogCloseListener implements View.OnClickListener {

    public final int clickAction;

    public final ProtocolWebDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (clickAction) {

            case 0:
                dialog.webView.stopLoading();
                dialog.goBackOrDismiss();
                break;

            default:
                dialog.webView.stopLoading();
                dialog.goBackOrDismiss();
                break;

        }
    }

    public WebDialogCloseListener(ProtocolWebDialog dialog, int clickAction) {
        this.clickAction = clickAction;
        this.dialog = dialog;
    }
}

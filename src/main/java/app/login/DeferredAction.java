/*
 * Packs one of two actions into a Runnable: handing a token result code and JSON to a
 * TokenCallback, or applying a Typeface with a style int to a TextView. Each constructor fixes
 * kind, and run() uses it to cast the shared fields back to their real types.
 */
package app.login;

import android.graphics.Typeface;
import android.widget.TextView;

import org.json.JSONObject;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final Object payload;
    public final int arg;
    public final int kind;

    public DeferredAction(TokenCallback callback, int i, JSONObject object) {
        this.kind = 0;
        this.target = callback;
        this.arg = i;
        this.payload = object;
    }
    public DeferredAction(TextView textView, Typeface typeface, int i) {
        this.kind = 1;
        this.target = textView;
        this.payload = typeface;
        this.arg = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TokenCallback callback = (TokenCallback) this.target;
                int code = this.arg;
                JSONObject object = (JSONObject) this.payload;
                callback.onGetTokenComplete(code, object);
                return;
            }
            // Any kind other than 0 takes this typeface branch; only the second constructor sets
            // it, to 1.
            default:
                ((TextView) target).setTypeface((Typeface) this.payload, this.arg);
                return;
        }
    }
}

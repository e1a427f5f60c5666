/*
 * Callback pair around a login click: one receives start data, the other the result.
 */
package app.login.ui;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject dataJsonObj);

    void onLoginClickComplete(Context context, JSONObject resultJsonObj);
}

/*
 * Callback interface for login results: two strings, the RequestParams and a JSONObject.
 */
package app.login;

import org.json.JSONObject;

import params.RequestParams;

public interface LoginResultListener {
    void onLoginResult(String str, String str2, RequestParams params, JSONObject jSONObject);
}

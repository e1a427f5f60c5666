/*
 * Receives an int code and a JSON result; DeferredAction's first constructor invokes it.
 */
package app.login;

import org.json.JSONObject;

public interface TokenCallback {
    void onGetTokenComplete(int i, JSONObject jSONObject);
}

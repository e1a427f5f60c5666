/*
 * Reports a login timeout once. It builds a result with code 102507, logs a failure, and sends
 * message 1 to activity.x. It then turns the stored start time into a duration and hands
 * everything to activity.c.
 */
package app.login.ui;

import authcore.AuthBundle;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import logging.AuthLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginTimeoutTask implements Runnable {

    public final GenLoginAuthActivity activity;

    public final AuthBundle callback;

    public boolean timedOut;

    @Override
    public final void run() {
        AuthBundle bundle = callback;
        GenLoginAuthActivity activity = this.activity;

        // 超时统一置标记为 “已超时”
        boolean wasTimedOut;
        // Reading and setting timedOut under the task's lock lets only the first run report. A
        // second run sees true and does nothing.
        synchronized (this) {
            wasTimedOut = timedOut;
            timedOut = true;
        }
        if (!wasTimedOut) {
            JSONObject result = new JSONObject();
            try {
                result.put("resultCode", "102507");
                result.put("resultString", "请求超时");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AuthLogger.sendCustomLog("authClickFailed");
            activity.x.sendEmptyMessage(1);

            long startTime = bundle.getLong("loginTime");
            // loginTime holds a start stamp, and 0 means none, which is left as is. For example, a
            // start of 1000 and a run at 4500 store 3500.
            if (startTime != 0) {
                long endTime = System.currentTimeMillis();
                bundle.putLong("loginTime", endTime - startTime);
            }
            activity.c("102507", "请求超时", bundle, result);
        }
    }

    public LoginTimeoutTask(GenLoginAuthActivity activity, AuthBundle bundle) {
        this.activity = activity;
        this.callback = bundle;
    }
}

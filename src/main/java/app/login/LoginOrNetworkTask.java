/*
 * A background task with two jobs picked by kind. Kind 0 turns a login result code and its
 * RequestParams into a LogRecord, attaches any throwables the record collected, and uploads it
 * through a new DelegatingHandler. Kind 1 finishes a network-bound request: given a Network it
 * binds the request to it and sends it, and given null it reports failure; then it unregisters the
 * network callback. Each constructor fixes kind and stores its arguments in the three shared
 * Object fields, which execute() casts back.
 */
package app.login;

import app.core.MultiHandler;
import app.sso.DelegatingHandler;
import sso.LogRecord;
import deviceid.DeviceRequest;
import callbacks.ResultCallback;
import http.RequestSender;
import network.NetworkRequest;
import params.RequestParams;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import util.BackgroundTask;
import util.DeviceStore;
import util.NetworkHelper;

public final class LoginOrNetworkTask extends BackgroundTask {
    public final Object owner;
    public final Object input;
    public final Object handle;
    public final int kind;

    /**
     * Log-upload mode: str is the result code, context feeds the carrier and network-type lookups,
     * and params supplies the LogRecord and request fields.
     */
    public LoginOrNetworkTask(String str, Context context, RequestParams params) {
        super();
        this.kind = 0;
        this.input = str;
        this.handle = context;
        this.owner = params;
    }

    /**
     * Network mode: networkCallback is the callback that execute() unregisters after handling
     * network; params go to the superclass, not to a field here.
     */
    public LoginOrNetworkTask(NetworkRequest networkRequest, RequestParams params, Network network, ConnectivityManager.NetworkCallback networkCallback) {
        super(null, params);
        this.kind = 1;
        this.owner = networkRequest;
        this.input = network;
        this.handle = networkCallback;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.input;
                // For result code "200023" the upload waits 8000 ms first, blocking this task's
                // thread; other codes upload at once.
                if ("200023".equals(str)) {
                    SystemClock.sleep(8000L);
                }
                DelegatingHandler handler = new DelegatingHandler(1);
                Context context = (Context) this.handle;
                RequestParams params = (RequestParams) this.owner;
                // Stays empty when the carrier lookup returns null or an empty string, so
                // record.carrier is never null.
                String carrier = "";
                try {
                    LogRecord record = params.getLogRecord();
                    CopyOnWriteArrayList<Throwable> copyOnWriteArrayList = record.exceptions;
                    String detectedCarrier = DeviceStore.getCarrier(context);
                    record.resultCode = str;
                    record.loginMethod = params.getString("loginMethod", "");
                    // isCacheScrip true gives auth type "scrip"; otherwise it is "pgw".
                    if (params.getBoolean("isCacheScrip")) {
                        record.authType = "scrip";
                    } else {
                        record.authType = "pgw";
                    }
                    record.networkType = DeviceStore.getNetworkType(context);
                    if (!TextUtils.isEmpty(detectedCarrier)) {
                        carrier = detectedCarrier;
                    }
                    record.carrier = carrier;
                    DelegatingHandler.populateParams(record, params);
                    JSONArray jSONArray = null;
                    // Each collected throwable becomes an object with message and stack, where
                    // stack puts a newline before every frame: two frames A and B give "\nA\nB".
                    if (copyOnWriteArrayList.size() > 0) {
                        JSONArray errorArray = new JSONArray();
                        Iterator listIterator = copyOnWriteArrayList.iterator();
                        while (listIterator.hasNext()) {
                            Throwable th = (Throwable) listIterator.next();
                            StringBuffer stringBuffer = new StringBuffer();
                            JSONObject jSONObject = new JSONObject();
                            for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                                stringBuffer.append("\n");
                                stringBuffer.append(stackTraceElement.toString());
                            }
                            jSONObject.put("message", th.toString());
                            jSONObject.put("stack", stringBuffer.toString());
                            errorArray.put(jSONObject);
                        }
                        // Cleared after conversion so the same throwables are not sent again with
                        // a later record built from this list.
                        copyOnWriteArrayList.clear();
                        jSONArray = errorArray;
                    }
                    // Attached only when at least one entry exists; with no throwables the
                    // exception list is left unset here.
                    if (jSONArray != null && jSONArray.length() > 0) {
                        record.setExceptionList(jSONArray);
                    }
                    // Uploads the record's JSON together with the params; an exception in any step
                    // above is printed and the upload is skipped.
                    handler.uploadLog(record.toJson(), params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                NetworkRequest networkRequest = (NetworkRequest) this.owner;
                ResultCallback resultCallback = (ResultCallback) networkRequest.callback;
                Network network = (Network) this.input;
                // With a network, the request is pinned to it through deviceRequest.network and
                // sent by the RequestSender held in the dispatcher, with results going to
                // resultCallback wrapped in a new MultiHandler; a null sender sends nothing and
                // reports nothing.
                if (network != null) {
                    DeviceRequest deviceRequest = (DeviceRequest) networkRequest.deviceRequest;
                    deviceRequest.network = network;
                    RequestSender sender = (RequestSender) ((MultiHandler) networkRequest.dispatcher).target;
                    if (sender != null) {
                        sender.send(deviceRequest, new MultiHandler(resultCallback), (RequestParams) networkRequest.params);
                    }
                } else {
                    // A null network is reported to the callback as a failure built from
                    // b_2.a(102508).
                    resultCallback.onFailure(io.noties.markwon.html.jsoup.parser.b_2.a(102508));
                }
                // Unregistration happens in both branches so the callback does not stay registered
                // after use; it is skipped when the manager or the callback is null, and
                // unregister errors are printed.
                NetworkHelper networkHelper = (NetworkHelper) networkRequest.networkHelper;
                ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) this.handle;
                ConnectivityManager connectivityManager = (ConnectivityManager) networkHelper.connectivityManager;
                if (connectivityManager != null && networkCallback != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}

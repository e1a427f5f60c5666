/*
 * Runs one of many unrelated jobs, picked by the tag given at construction, using the two Object
 * slots as its operands. Each case casts first and second to the types it expects, so whoever
 * builds a task must pair the tag with matching objects or run throws ClassCastException. The jobs
 * include registering a broadcast receiver, delivering a loaded typeface, resuming a pending call
 * with a failure, draining a worker's queue, placing an image on a login screen and sending a data
 * report. Any tag outside 0 to 13 falls to the data report branch.
 */
package app.crash.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.activity.Callback;
import app.activity.Wrapper;
import app.auth.AuthCallback;
import app.common.CoreUtils;
import app.common.EntryMap;
import app.common.EntryStore;
import app.common.ErrorReporter;
import app.concurrent.Dispatcher;
import app.concurrent.ErrorHandling;
import app.concurrent.Pool;
import app.config.Config;
import app.config.ConfigTask;
import app.connectivity.ConnectionHolder;
import app.context.RootContext;
import app.coroutines.PendingCall;
import app.events.Event;
import app.events.Handler;
import app.events.Target;
import app.font.FontCallback;
import app.function.Consumer;
import app.lang.Unit;
import app.login.LoginHelper;
import app.login.ui.LayoutConfig;
import app.meta.Kind;
import app.result.ResultUtils;
import app.session.Session;
import app.tasks.Task;
import app.transport.DataHolder;
import app.typeface.TypefaceHolder;
import app.ui.Dimens;
import app.widget.Host;
import app.workers.Worker;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Not final because tag 7 replaces it with the next polled task before the task is queued
     * again.
     */
    public Object first;
    public final Object second;
    public final int tag;

    /**
     * This overload stores obj in second and obj2 in first, the reverse of the four-argument
     * overload.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.tag = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * The boolean is never read; it only selects this overload, which keeps the arguments in
     * first, second order.
     */
    public DispatchTask(int i, Object obj, Object obj2, boolean z) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                try {
                    // The receiver is registered with a permission string, so only senders holding
                    // that permission reach it; any failure is printed and swallowed.
                    CrashUtils.log(0, "[" + ReceiverRegistrar.receiver.getClass().getSimpleName() + "] Register broadcast receiver of Bugly.", new Object[0]);
                    ReceiverRegistrar receiverRegistrar = (ReceiverRegistrar) this.first;
                    // Registration happens while holding the first registrar's monitor, but it
                    // uses the second registrar's context and filter.
                    synchronized (receiverRegistrar) {
                        ((ReceiverRegistrar) this.second).context.registerReceiver(ReceiverRegistrar.receiver, ((ReceiverRegistrar) this.second).filter, "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                FontCallback fontCallback = (FontCallback) ((TypefaceHolder) this.first).callback;
                // With no callback set, the loaded typeface is dropped without notice.
                if (fontCallback != null) {
                    fontCallback.onFontLoaded((Typeface) this.second);
                    return;
                }
                return;
            case 2:
                ((Consumer) this.first).accept(this.second);
                return;
            case 3:
                // Nothing runs unless the first string is empty or valid for the context.
                if (TextUtils.isEmpty((String) this.first) || CoreUtils.isValid((Context) this.second, (String) this.first)) {
                    // Checks the first stored entry, at most four times, for as long as it stays valid.
                    for (int i = 0; i < 4; i++) {
                        Context context = (Context) this.second;
                        String str = null;
                        // Loading under the EntryStore class lock serializes this read with other
                        // users of the store.
                        synchronized (EntryStore.class) {
                            if (context != null) {
                                EntryMap load = EntryStore.load(context);
                                if (!load.entries.isEmpty()) {
                                    try {
                                        // The value comes from whichever entry the map iterator
                                        // returns first; an exception is reported and leaves str
                                        // null.
                                        str = (String) ((Map.Entry) load.entries.entrySet().iterator().next()).getValue();
                                    } catch (Throwable th2) {
                                        ErrorReporter.logError(th2);
                                    }
                                }
                            }
                        }
                        // An empty map, an empty value or a failed check ends the job at once; if
                        // the entry stays valid, the loop stops after its fourth pass.
                        if (TextUtils.isEmpty(str) || !CoreUtils.isValid((Context) this.second, str)) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                // The suspended caller resumes with a failure result that wraps the throwable in
                // second.
                CoreUtils.getContinuation((PendingCall) this.first).resumeWith(ResultUtils.failure((Throwable) this.second));
                return;
            case 5:
                ((Dispatcher) this.first).dispatch((Task) this.second);
                return;
            case 6:
                ((Runnable) this.first).run();
                // The counter is decremented only after the wrapped task returns, so running
                // counts tasks still in progress.
                synchronized (((TaskCounter) this.second).lock) {
                    ((TaskCounter) this.second).running--;
                }
                return;
            case 7:
                Worker worker = (Worker) this.second;
                Pool pool = worker.pool;
                int runCount = 0;
                // Runs queued tasks in a row; after 16 of them the worker is handed back to the pool.
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable th3) {
                        // A throwing task is logged to the root handler, and the loop moves on to
                        // the next queued task.
                        ErrorHandling.logUncaught(th3, RootContext.handler);
                    }
                    Runnable poll = worker.poll();
                    // An empty queue ends the run without requeueing.
                    if (poll == null) {
                        return;
                    }
                    // The polled task has not run yet; storing it here lets the requeued
                    // DispatchTask start with it.
                    this.first = poll;
                } while (++runCount < 16 || !pool.canContinue(worker));
                pool.enqueue(worker, this);
                return;
            case 8:
                ((Handler) ((Target) this.first)).handle((Event) this.second, Unit.instance);
                return;
            case 9:
                // Nothing happens without a live session; a finished session is also skipped.
                Session session = ((Wrapper) this.second).session;
                if (session == null || session.finished) {
                    return;
                }
                ErrorReporter.report(session, "", "ErrActNotCreated", "");
                // The error is always reported, but only an enabled config flags the session and
                // passes the string from Kind.describe to the callback.
                if (Config.getInstance().enabled) {
                    session.flagged = true;
                    String uuid = Kind.describe();
                    ((Callback) this.first).onResult(uuid);
                    return;
                }
                return;
            case 10:
                ConditionVariable conditionVariable = (ConditionVariable) this.second;
                try {
                    ((ConfigTask) this.first).run();
                    return;
                } finally {
                    // The condition variable opens even if the config task throws, so a thread
                    // blocked on it is always released.
                    conditionVariable.open();
                }
            case 11:
                // The result is built with an empty code and description, and its resultCode and
                // desc fields go to the helper together with the object itself.
                JSONObject buildResult = ResultUtils.buildResult("", "");
                ((LoginHelper) this.second).reportResult(buildResult.optString("resultCode", ""), buildResult.optString("desc", ""), (AuthCallback) this.first, buildResult);
                return;
            case 12:
                ((Host) this.second).invalidateDrawable((Drawable) this.first);
                return;
            case 13:
                GenLoginAuthActivity genLoginAuthActivity = (GenLoginAuthActivity) ((ConnectionHolder) this.second).activity;
                genLoginAuthActivity.H.setImageBitmap((Bitmap) this.first);
                LayoutConfig layoutConfig = genLoginAuthActivity.D;
                int layoutGravity = layoutConfig.offsetX;
                int translateX = layoutConfig.offsetY;
                int translateY = layoutConfig.offsetBottomY;
                // Width and height are converted from the layout config's units to pixels through
                // b before the params are built.
                int px = Dimens.toPx(genLoginAuthActivity.b, layoutConfig.width);
                int px2 = Dimens.toPx(genLoginAuthActivity.b, genLoginAuthActivity.D.height);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(px, px2);
                int leftMargin;
                // A non-negative offsetX is used as a left margin only if it fits. For example, F
                // 1080, width 300 px and offset 100 px leave 680 > 0, which gives a left margin of
                // 100.
                if (layoutGravity >= 0) {
                    if ((genLoginAuthActivity.F - px) - Dimens.toPx(genLoginAuthActivity.b, layoutGravity) > 0) {
                        leftMargin = Dimens.toPx(genLoginAuthActivity.b, layoutGravity);
                    } else {
                        // 11: align to the parent's right edge
                        layoutParams.addRule(11);
                        leftMargin = 0;
                    }
                } else {
                    // 1: right of view 13107
                    layoutParams.addRule(1, 13107);
                    leftMargin = 0;
                }
                Dimens.toPx(genLoginAuthActivity.b, translateX);
                int topMargin;
                int bottomMargin;
                // offsetY takes precedence; offsetBottomY is consulted only when offsetY is
                // negative.
                if (translateX >= 0) {
                    if ((genLoginAuthActivity.E - px2) - Dimens.toPx(genLoginAuthActivity.b, translateX) > 0) {
                        topMargin = Dimens.toPx(genLoginAuthActivity.b, translateX);
                        bottomMargin = 0;
                    } else {
                        // 12: align to the parent's bottom edge
                        layoutParams.addRule(12);
                        topMargin = 0;
                        bottomMargin = 0;
                    }
                } else if (translateY >= 0) {
                    if ((genLoginAuthActivity.E - px2) - Dimens.toPx(genLoginAuthActivity.b, translateY) > 0) {
                        bottomMargin = Dimens.toPx(genLoginAuthActivity.b, translateY);
                        layoutParams.addRule(12);
                        topMargin = 0;
                    } else {
                        // 10: align to the parent's top edge
                        layoutParams.addRule(10);
                        topMargin = 0;
                        bottomMargin = 0;
                    }
                } else {
                    // 6: align top with view 13107
                    layoutParams.addRule(6, 13107);
                    topMargin = 0;
                    bottomMargin = 0;
                }
                // Only the left, top and bottom margins are set; the right margin is always 0.
                layoutParams.setMargins(leftMargin, topMargin, 0, bottomMargin);
                genLoginAuthActivity.H.setLayoutParams(layoutParams);
                genLoginAuthActivity.D.getClass();
                genLoginAuthActivity.I.addView(genLoginAuthActivity.H);
                return;
            default:
                try {
                    // The report result is kept in the static lastReportResult field rather than
                    // returned.
                    DataHolder.lastReportResult = ((DataReportService) ((DataHolder) this.second).secondary).reportData((DataReportRequest) this.first);
                    return;
                } catch (Throwable th4) {
                    // On any throwable, lastReportResult gets a failure result whose resultCode
                    // carries the full stack trace, so a reader never sees the previous result as
                    // current.
                    DataReportResult dataReportResult = new DataReportResult();
                    DataHolder.lastReportResult = dataReportResult;
                    dataReportResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    th4.printStackTrace(new PrintWriter(stringWriter));
                    dataReportResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    th4.printStackTrace(new PrintWriter(stringWriter2));
                    stringWriter2.toString();
                    return;
                }
        }
    }
}

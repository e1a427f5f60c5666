/*
 * Singleton helper, built on LoginHelper, for the one-tap login authorization page. getInstance
 * creates the shared object, buildAuthConfig lazily builds and caches the page's default
 * LoginPageConfig, and dismissAuthPage tears down a page reachable through AuthPageState's
 * handler. logCallingStack records the current call stack into request params. The shared state is
 * the static instance plus the cached authConfig.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import params.RequestParams;
import app.sso.DelegatingHandler;
import ui.AuthPageState;
import ui.LoginPageConfig;

public final class LoginAuthHelper extends LoginHelper {

    /**
     * Set lazily by getInstance; it is public, so other code can also read it directly.
     */
    public static LoginAuthHelper instance = null;
    //一键登录配置参数
    public LoginPageConfig authConfig;
    public LoginAuthHelper(Context context, int i) {
        super(context, i);
    }

    /**
     * Records up to five leading frames of the current thread's stack trace, each followed by a
     * newline, under the key pathOfCallingMethod; a trace with three frames yields three lines.
     */
    public static void logCallingStack(RequestParams params) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < Math.min(stackTrace.length, 5); i++) {
            stringBuffer.append(stackTrace[i].toString());
            stringBuffer.append("\n");
        }
        params.put("pathOfCallingMethod", stringBuffer.toString());
    }

    /**
     * Double-checked creation under the class lock: the first caller's context builds the instance
     * with 0 as the second constructor argument, and contexts passed on later calls are ignored.
     */
    public static LoginAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginAuthHelper.class) {
                if (instance == null) {
                    instance = new LoginAuthHelper(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Runs only when AuthPageState holds a handler: it sets the state to 0, takes the
     * GenLoginAuthActivity host from that handler, clears pending callbacks and messages on
     * activity.a_4, dismisses whichever of d and e is showing, then calls d() on the activity. Any
     * exception, such as a failed cast, is printed and swallowed.
     */
    public static void dismissAuthPage() {
        try {
            if (AuthPageState.getInstance().handler != null) {
                AuthPageState.getInstance().state = 0;
                GenLoginAuthActivity activity = (GenLoginAuthActivity) ((DelegatingHandler) AuthPageState.getInstance().handler).host;
                activity.a_4.removeCallbacksAndMessages(null);
                Dialog firstDialog = activity.d;
                if (firstDialog != null && firstDialog.isShowing()) {
                    activity.d.dismiss();
                }
                Dialog secondDialog = activity.e;
                if (secondDialog != null && secondDialog.isShowing()) {
                    activity.e.dismiss();
                }
                activity.d();
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the default page configuration once and caches it in authConfig; later calls return
     * that same object, so changes callers make to it carry into later calls. Clause names and
     * URLs, listeners and custom views start out null.
     */
    public final LoginPageConfig buildAuthConfig() {
        if (this.authConfig == null) {
            ImageView.ScaleType type = ImageView.ScaleType.CENTER;
            LoginPageConfig config = new LoginPageConfig();
            config.statusBarColor = 0;
            config.lightStatusBar = false;
            config.contentView = null;
            config.layoutResId = -1;
            config.headerView = null;
            config.headerGravity = 17;
            config.headerTextColor = -1;
            config.headerTextBold = false;
            config.numberOffsetX = -1;
            config.numberGravity = 80;
            config.numberMargin = 20;
            config.numberOffsetY = -1;
            config.numberOffsetBottom = -1;
            config.numberVisible = true;
            config.numberTextSize = 18;
            config.numberTextBold = false;
            config.numberTextColor = -16742704;
            config.numberTopOffset = 184;
            config.loginButtonText = "\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55";
            config.loginButtonVisible = true;
            config.loginButtonTextSize = 15;
            config.loginButtonTextColor = -1;
            config.loginButtonBackground = "umcsdk_login_btn_bg";
            config.loginButtonOffsetBottom = -1;
            config.loginButtonHeight = 36;
            config.loginButtonMarginLeft = 46;
            config.loginButtonMarginRight = 46;
            config.loginButtonTopOffset = 254;
            config.loginListener = null;
            config.checkTipListener = null;
            config.backListener = null;
            config.checkedChangeListener = null;
            config.checkedImage = "umcsdk_check_image";
            config.uncheckedImage = "umcsdk_uncheck_image";
            config.checkboxWidth = 9;
            config.checkboxHeight = 9;
            config.privacyText = "\u767b\u5f55\u5373\u540c\u610f$$\u8fd0\u8425\u5546\u6761\u6b3e$$\u5e76\u4f7f\u7528\u672c\u673a\u53f7\u7801\u767b\u5f55";
            config.privacyCheckboxVisible = true;
            config.clauseName1 = null;
            config.clauseUrl1 = null;
            config.clauseName2 = null;
            config.clauseUrl2 = null;
            config.clauseName3 = null;
            config.clauseUrl3 = null;
            config.clauseName4 = null;
            config.clauseUrl4 = null;
            config.privacyTextSize = 10;
            config.privacyTextColor = -10066330;
            config.clauseTextColor = -16007674;
            config.privacyTextCentered = false;
            config.privacyMarginLeft = 52;
            config.privacyMarginRight = 52;
            config.privacyOffsetY = 0;
            config.privacyOffsetBottom = 30;
            config.privacyBrackets = true;
            config.privacyAnimationRes = -1;
            config.themeId = android.R.style.Theme_Translucent_NoTitleBar;
            config.finishOnBack = true;
            config.pageListener = null;
            this.authConfig = config;
        }
        return this.authConfig;
    }
}

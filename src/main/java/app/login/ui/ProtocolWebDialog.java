/*
 * Full-screen dialog that shows a web page under a title bar. The first show builds the layout and
 * title bar, then creates the WebView and starts loading the URL; later shows reuse both.
 * goBackOrDismiss walks back through the page history before closing, and dismiss stops any
 * loading. The key and close listeners in this package call into it.
 */
package app.login.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import authcore.AuthConstants;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import app.login.LoginAuthHelper;

import titlebar.TitleBarFactory;

import webclient.ProtocolWebViewClient;

@SuppressLint({"NewApi","SetJavaScriptEnabled"})
public final class ProtocolWebDialog extends Dialog
{

  public LinearLayout contentLayout;

  public WebView webView;

  public final String title;

  public final String url;

  // Relies on webView having been created by show. Called before the first show, it throws
  // NullPointerException.
  public final void goBackOrDismiss() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      dismiss();
    }
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    // The null check lets dismiss run even if the WebView was never created.
    if (webView != null) {
      webView.stopLoading();
    }
  }

  @Override
  public final void show()
  {
    WebSettings localWebSettings;
    LinearLayout.LayoutParams localLayoutParams;
    // contentLayout doubles as a built-once flag, so the window setup and title bar happen only on
    // the first show.
    if (contentLayout == null)
    {
      // The no-title feature is requested before setContentView, which Android requires for window
      // features.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFeatureDrawableAlpha(0, 0);
      AuthThemeConfig themeConfig = LoginAuthHelper.getInstance(getContext()).buildAuthConfig();

      // A systemBarColor of 0 leaves the bar colors untouched. Any other value turns on bar
      // drawing and sets the navigation bar to that color.
      if (themeConfig.systemBarColor != 0) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(-16742704);
        getWindow().setNavigationBarColor(themeConfig.systemBarColor);
      }

      // The flags are combined, so with both options on the value is 0x3002. With neither, 0 is
      // set, which clears any earlier flags on the decor view.
      int flags = 0;
      if (themeConfig.lightStatusBar)
      {
        flags |= 0x00002000;// light status bar
      }
      if (themeConfig.hideNavigation)
      {
        flags |= 0x00001002;// hide navigation, immersive sticky
      }
      getWindow().getDecorView().setSystemUiVisibility(flags);
      String navTitle = title;
      try
      {
        LinearLayout layout = new LinearLayout(getContext());
        contentLayout = layout;

        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        contentLayout.setLayoutParams(layoutParams);
        AuthThemeConfig config = LoginAuthHelper.getInstance(getContext()).buildAuthConfig();

        int customLayoutId = config.titleLayoutId;
        // An empty or null title falls back to the first default title.
        if (TextUtils.isEmpty(navTitle)) {
          navTitle = AuthConstants.DEFAULT_TITLES[0];
        }

        // A titleLayoutId of -1 selects the built-in title bar with close action 1. Any other id
        // inflates that layout, looks up titleViewIdName as a view id, and throws if the id is not
        // found.
        if (customLayoutId != -1)
        {
          String customTitleId = config.titleViewIdName;
          View rootView = getLayoutInflater().inflate(customLayoutId, contentLayout, false);
          Context context = getContext();
          int titleResId = getContext().getResources().getIdentifier(customTitleId, "id", getContext().getPackageName());
          if (titleResId == 0) {
            throw new Resources.NotFoundException(customTitleId);
          }
          View titleBar = TitleBarFactory.createTitleBar(context, rootView, titleResId, navTitle, null);

          if (!TextUtils.isEmpty(customTitleId)) {
            // The same name is looked up again, and its view inside the title bar gets close
            // action 0.
            int closeBtnResId = getContext().getResources().getIdentifier(customTitleId, "id", getContext().getPackageName());
            if (closeBtnResId == 0) {
              throw new Resources.NotFoundException(customTitleId);
            }
            View closeBtn = titleBar.findViewById(closeBtnResId);
            if (closeBtn != null) {
              closeBtn.setOnClickListener(new WebDialogCloseListener(this,0));
            }
          }
          contentLayout.addView(titleBar);
        } else {
          RelativeLayout gAuthLayout = TitleBarFactory.createTitleBar(getContext(), null, 2236962, navTitle, new WebDialogCloseListener(this,1));
          contentLayout.addView(gAuthLayout);
        }
      }
      catch (Exception localException1)
      {
        // Any failure while building the title bar is only printed. contentLayout is assigned
        // before the risky steps, so setContentView still gets a layout, possibly without a title
        // bar.
        localException1.printStackTrace();
      }
      setContentView(contentLayout);
    }
    // The WebView is added after the title bar, so it fills the space below it. File and content
    // access, password saving and DOM storage are off, and JavaScript is on.
    if (webView == null) {
      AuthThemeConfig config = LoginAuthHelper.getInstance(getContext()).buildAuthConfig();
      WebView localWebView = new WebView(getContext());
      webView = localWebView;
      localWebSettings = localWebView.getSettings();
      localWebSettings.setAllowFileAccess(false);
      localWebSettings.setAllowContentAccess(false);
      localWebSettings.setSavePassword(false);
      localWebSettings.setDomStorageEnabled(false);
      localWebSettings.setJavaScriptEnabled(true);
      localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
      contentLayout.addView(webView, localLayoutParams);
      webView.setWebViewClient(new ProtocolWebViewClient(this,config));
      webView.loadUrl(url);
    }
    super.show();
  }

  // htmlContext is stored as the URL and passed to loadUrl on the first show.
  public ProtocolWebDialog(GenLoginAuthActivity activity, int themeResId, String title, String htmlContext) {
    super(activity, themeResId);
    this.title = title;
    url = htmlContext;
  }
}

/*
 * Holds display settings as public fields: listener slots, system bar and title options, logo,
 * phone number text, login button, agreement checkbox, up to four protocol name and URL pairs, and
 * dialog options. The constructor and field initializers give defaults to most fields. The
 * listener slots, titleViewIdName and hideNavigation keep Java's defaults of null and false.
 * Fields marked final are fixed at construction and cannot be changed afterwards, while the rest
 * can be reassigned by whoever holds the object.
 */
package app.login.ui;

import android.view.View;
import android.widget.ImageView;

import cn.seltalio.gaokao.EmptyMarker;
import cn.seltalio.gaokao.QuickLoginHolder;

public final class AuthPageConfig {

    public QuickLoginHolder clickListener;
    public LoginClickListener loginClickListener;
    public EmptyMarker checkListener;
    public EmptyMarker closeListener;
    public QuickLoginHolder protocolListener;
    public String titleViewIdName;
    public boolean hideNavigation;
    public int systemBarColor = 0;
    public boolean lightStatusBar = false;
    public View customView = null;
    public int titleLayoutId = -1;
    public int gravity = 17;
    public int customViewId = -1;
    /**
     * The final logo, slogan and number fields are assigned only in the constructor, so every
     * instance carries the same values for them.
     */
    public final int logoWidthDp;
    public final int logoHeightDp;
    public final int logoMarginTop;
    public final int sloganMarginTop;
    public final int numberMarginTop;
    public final boolean showLogo;
    public int numberTextSize;
    public boolean numberBold;
    public int numberTextColor;
    public int numberOffsetY;
    public String loginButtonText;
    public boolean showLoginButton;
    public int loginButtonTextSize;
    public int loginButtonTextColor;
    public String loginButtonBackground;
    public int loginButtonWidth;
    public int loginButtonHeight;
    public int loginButtonMarginLeft;
    public int loginButtonMarginRight;
    public int loginButtonOffsetY;
    public String checkedImageName;
    public String uncheckedImageName;
    public int checkboxWidth;
    public int checkboxHeight;
    public boolean checkboxChecked;
    public String protocolText;
    public String protocolName1;
    public String protocolUrl1;
    public String protocolName2;
    public String protocolUrl2;
    public String protocolName3;
    public String protocolUrl3;
    public String protocolName4;
    public String protocolUrl4;
    public int protocolTextSize;
    public int protocolTextColor;
    public int protocolLinkColor;
    public boolean protocolCentered;
    public int protocolMarginLeft;
    public int protocolMarginRight;
    public int protocolOffsetY;
    public int protocolBottomOffset;
    public final boolean dialogEnabled;
    public int backgroundResId;
    public final int dialogThemeRes;
    public boolean dialogCancelable;
    public final boolean dialogCanceledOnTouchOutside;

    public AuthPageConfig() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        logoWidthDp = 80;
        logoHeightDp = 20;
        logoMarginTop = -1;
        sloganMarginTop = -1;
        numberMarginTop = -1;
        showLogo = true;
        numberTextSize = 18;
        numberBold = false;
        numberTextColor = -16742704;
        numberOffsetY = 184;
        // The default button label is fixed Chinese text meaning one-tap login with this phone's
        // number.
        loginButtonText = "本机号码一键登录";
        showLoginButton = true;
        loginButtonTextSize = 15;
        loginButtonTextColor = -1;
        // Drawable resources are kept as name strings, so they are resolved by name at run time
        // rather than checked at compile time. The same holds for the two checkbox image names.
        loginButtonBackground = "umcsdk_login_btn_bg";
        loginButtonWidth = -1;
        loginButtonHeight = 36;
        loginButtonMarginLeft = 46;
        loginButtonMarginRight = 46;
        loginButtonOffsetY = 254;
        checkedImageName = "umcsdk_check_image";
        uncheckedImageName = "umcsdk_uncheck_image";
        checkboxWidth = 9;
        checkboxHeight = 9;
        checkboxChecked = true;
        // "$$" marks the linked operator terms inside the text
        protocolText = "登录即同意$$运营商条款$$并使用本机号码登录";
        // All four protocol name and URL pairs start null until a caller assigns them.
        protocolName1 = null;
        protocolUrl1 = null;
        protocolName2 = null;
        protocolUrl2 = null;
        protocolName3 = null;
        protocolUrl3 = null;
        protocolName4 = null;
        protocolUrl4 = null;
        protocolTextSize = 10;
        protocolTextColor = -10066330;
        protocolLinkColor = -16007674;
        protocolCentered = false;
        protocolMarginLeft = 52;
        protocolMarginRight = 52;
        protocolOffsetY = 0;
        protocolBottomOffset = 30;
        // dialogEnabled and dialogCanceledOnTouchOutside are final and set true here, so every
        // instance has them on. dialogCancelable is not final and can be turned off after
        // construction.
        dialogEnabled = true;
        backgroundResId = -1;
        // The theme comes from the Android platform's translucent no-title style.
        dialogThemeRes = android.R.style.Theme_Translucent_NoTitleBar;
        dialogCancelable = true;
        dialogCanceledOnTouchOutside = true;
    }
}

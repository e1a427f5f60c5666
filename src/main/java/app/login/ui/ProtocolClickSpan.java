/*
 * Link span for a single protocol link. A click reports its name and URL and opens its dialog, and
 * drawing gives it the configured link color without an underline.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.seltalio.gaokao.QuickLoginManager;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import app.login.LoginAuthHelper;

public final class ProtocolClickSpan extends ClickableSpan {

    // 单个协议链接的 ClickableSpan。

    public final ProtocolWebDialog dialog;
    public final String protocolName;
    public final String protocolUrl;
    public final AuthThemeConfig pageConfig;
    public final GenLoginAuthActivity activity;

    public ProtocolClickSpan(GenLoginAuthActivity activity, AuthThemeConfig config, String name, String url, ProtocolWebDialog dialog) {
        this.activity = activity;
        this.pageConfig = config;
        this.protocolName = name;
        this.protocolUrl = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The pair is passed to QuickLoginManager only when the config has a protocolListener.
        if (pageConfig.protocolListener != null) QuickLoginManager.ignoreStringPair(protocolName, protocolUrl);
        // With a null dialog the click only reports, and a dialog that is already showing is left
        // alone.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setUnderlineText(false);
        // Any exception while building the config falls back to the same fixed color the
        // multi-link span uses.
        try {
            tp.setColor(LoginAuthHelper.getInstance(activity).buildAuthConfig().protocolLinkColor);
        } catch (Exception e) {
            tp.setColor(-16007674);
        }
    }
}

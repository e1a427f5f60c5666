/*
 * Link span for one of up to four protocol links in a text. Each instance keeps its index. A click
 * reports the link's name, taken from the shared names list, and its URL, taken from the matching
 * protocolUrl field of the config. It then opens the dialog stored at the same position in the
 * shared dialogs list. Drawing removes the underline and colors the link from a freshly built auth
 * config.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.seltalio.gaokao.QuickLoginManager;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import java.util.ArrayList;

import app.login.LoginAuthHelper;

public final class MultiProtocolClickSpan extends ClickableSpan {

    // 多个协议链接的 ClickableSpan，按 protocolIndex 分派。

    public final ArrayList protocolNames;
    /**
     * The lists are raw, so entries are cast on use. Names must hold Strings, and dialogs must
     * hold ProtocolWebDialog or null. Each list needs an entry at the position the index selects,
     * or get throws.
     */
    public final ArrayList protocolDialogs;
    public final AuthThemeConfig pageConfig;
    public final GenLoginAuthActivity activity;
    public final int protocolIndex;

    /**
     * The lists are stored by reference, so later changes to them show up in this span.
     */
    public MultiProtocolClickSpan(GenLoginAuthActivity activity, AuthThemeConfig config, ArrayList names, ArrayList dialogs, int index) {
        this.protocolIndex = index;
        this.activity = activity;
        this.pageConfig = config;
        this.protocolNames = names;
        this.protocolDialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 select their own slot. Any other index, including a negative one, uses
        // the fourth slot, so index 7 still reads position 3 and protocolUrl4.
        switch (protocolIndex) {
            case 0: {
                String name1 = (String) protocolNames.get(0);
                String url1 = pageConfig.protocolUrl1;
                // The listener is only checked for presence. The pair goes to
                // QuickLoginManager.ignoreStringPair, not to the listener object.
                if (pageConfig.protocolListener != null) {
                    QuickLoginManager.ignoreStringPair(name1, url1);
                }
                // A null dialog slot is skipped, and a dialog already showing is not shown again.
                if (protocolDialogs.get(0) != null && !((ProtocolWebDialog) protocolDialogs.get(0)).isShowing()) {
                    ((ProtocolWebDialog) protocolDialogs.get(0)).show();
                }
                break;
            }
            case 1: {
                String name2 = (String) protocolNames.get(1);
                String url2 = pageConfig.protocolUrl2;
                if (pageConfig.protocolListener != null) {
                    QuickLoginManager.ignoreStringPair(name2, url2);
                }
                if (protocolDialogs.get(1) != null && !((ProtocolWebDialog) protocolDialogs.get(1)).isShowing()) {
                    ((ProtocolWebDialog) protocolDialogs.get(1)).show();
                }
                break;
            }
            case 2: {
                String name3 = (String) protocolNames.get(2);
                String url3 = pageConfig.protocolUrl3;
                if (pageConfig.protocolListener != null) {
                    QuickLoginManager.ignoreStringPair(name3, url3);
                }
                if (protocolDialogs.get(2) != null && !((ProtocolWebDialog) protocolDialogs.get(2)).isShowing()) {
                    ((ProtocolWebDialog) protocolDialogs.get(2)).show();
                }
                break;
            }
            default: {
                String name4 = (String) protocolNames.get(3);
                String url4 = pageConfig.protocolUrl4;
                if (pageConfig.protocolListener != null) {
                    QuickLoginManager.ignoreStringPair(name4, url4);
                }
                if (protocolDialogs.get(3) != null && !((ProtocolWebDialog) protocolDialogs.get(3)).isShowing()) {
                    ((ProtocolWebDialog) protocolDialogs.get(3)).show();
                }
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // All four branches do the same thing, so the link color does not depend on the index.
        switch (protocolIndex) {
            case 0: {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
                // The config is built again on every redraw. If building it or reading the color
                // throws, a fixed fallback color is used.
                try {
                    tp.setColor(LoginAuthHelper.getInstance(activity).buildAuthConfig().protocolLinkColor);
                } catch (Exception e) {
                    tp.setColor(-16007674);
                }
                break;
            }
            case 1: {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
                try {
                    tp.setColor(LoginAuthHelper.getInstance(activity).buildAuthConfig().protocolLinkColor);
                } catch (Exception e) {
                    tp.setColor(-16007674);
                }
                break;
            }
            case 2: {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
                try {
                    tp.setColor(LoginAuthHelper.getInstance(activity).buildAuthConfig().protocolLinkColor);
                } catch (Exception e) {
                    tp.setColor(-16007674);
                }
                break;
            }
            default: {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
                try {
                    tp.setColor(LoginAuthHelper.getInstance(activity).buildAuthConfig().protocolLinkColor);
                } catch (Exception e) {
                    tp.setColor(-16007674);
                }
                break;
            }
        }
    }
}

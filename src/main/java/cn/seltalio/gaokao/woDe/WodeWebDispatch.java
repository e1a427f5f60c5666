/*
 * Holds one b0_2 value and routes a single invoke argument to one of nine handlers that load HTML
 * into a WebView or update subject selection; kind fixes which argument type is expected.
 */
package cn.seltalio.gaokao.woDe;

import android.webkit.WebView;

import e0.b0_2;

import java.util.Set;

import x0.A_2;

public final class WodeWebDispatch implements F5.c_2 {
    public final b0_2 arg;
    public final int kind;

    public WodeWebDispatch(int i, b0_2 mutableState) {
        this.kind = i;
        this.arg = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Argument type by kind: 0 takes a WebView; 1, 3, 6 and 8 take a String; 2 and 5 take
            // a Set; 4 and 7 take an A_2. Any other type throws ClassCastException.
            case 0:
                return AgreementPageKt.loadHtmlIntoWebView(this.arg, (WebView) obj);
            case 1:
                return DiYiCiDengLuKt.onSubjectSelect(this.arg, (String) obj);
            case 2:
                return DiYiCiDengLuKt.setSelectedSubjects(this.arg, (Set) obj);
            case 3:
                return DiYiCiDengLuKt.onSubjectListItem(this.arg, (String) obj);
            case 4:
                return DiYiCiDengLuKt.bindSubjectSelection(this.arg, (A_2) obj);
            case 5:
                return XiuGaiChengJiKt.updateSelectedSubjects(this.arg, (Set) obj);
            case 6:
                return XiuGaiChengJiKt.setSubjectList(this.arg, (String) obj);
            case 7:
                return XiuGaiChengJiKt.onFocusChanged(this.arg, (A_2) obj);
            // Kind 8 and any unlisted value call setStateText.
            default:
                return XiuGaiChengJiKt.setStateText(this.arg, (String) obj);
        }
    }
}

/*
 * Holds one b0_2 value and, on a one-argument call, passes it with that argument to one of
 * eighteen handlers chosen by kind. Each branch casts the argument to the type its handler takes,
 * so a caller must hand in the right type for the kind it built.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import android.webkit.WebView;

import D.z_2;

import e0.b0_2;

import java.util.Set;

// Forwards a one-argument callback on a state holder to the target selected by kind.
public final class HomeSetFilterDispatcher implements c_2 {
    public final int kind;

    public final b0_2 context;

    /**
     * kind comes first here, unlike most sibling dispatchers, where it is the last argument.
     */
    public HomeSetFilterDispatcher(int kind, b0_2 context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object value) {
        // Expected value types by kind are Boolean for 0, 3 and 16, Set for 1, 4 to 7 and 10 to
        // 14, String for 2, 9 and 15, z_2 for 8, and WebView for the default.
        switch (this.kind) {
            case 0:
                return PiCiXianKt.toggleFlag(context, (Boolean) value);
            case 1:
                return SuoKuoZhaoXiangQingKt.updateXingZhiSelection(context, (Set) value);
            case 2:
                return SuoKuoZhaoXiangQingKt.onSearchTextChange(context, (String) value);
            case 3:
                return SuoKuoZhaoXiangQingKt.setSheetVisible(context, (Boolean) value);
            case 4:
                return SuoKuoZhaoXiangQingKt.updateLeiXingSelection(context, (Set) value);
            case 5:
                return SuoKuoZhaoXiangQingKt.updateCengciSelection(context, (Set) value);
            case 6:
                return SuoKuoZhaoXiangQingKt.updateProvinceSelection(context, (Set) value);
            case 7:
                return SuoKuoZhaoXiangQingKt.updateTeSeSelection(context, (Set) value);
            case 8:
                return WeiCiChaXunKt.scoreListContent(context, (z_2) value);
            case 9:
                return WeiCiChaXunKt.onSearchTextChanged(context, (String) value);
            case 10:
                return ZhaoShengJiHuaKt.updateProvinceFilter(context, (Set) value);
            case 11:
                return ZhaoShengJiHuaKt.updateCengciFilter(context, (Set) value);
            case 12:
                return ZhaoShengJiHuaKt.updateLeiXingFilter(context, (Set) value);
            case 13:
                return ZhaoShengJiHuaKt.updateXingZhiFilter(context, (Set) value);
            case 14:
                return ZhaoShengJiHuaKt.updateTeSeFilter(context, (Set) value);
            case 15:
                return ZhaoShengJiHuaKt.updateSearchText(context, (String) value);
            case 16:
                return ZhaoShengJiHuaKt.setFlag(context, (Boolean) value);
            // Kind 17 and every unlisted value, negative ones included, reach loadArticleHtml,
            // which then needs a WebView.
            default:
                return ZiXunDetailKt.loadArticleHtml(context, (WebView) value);
        }
    }
}

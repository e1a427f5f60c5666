/*
 * Keeps no state but kind. Each one-argument invoke casts its argument to the type the selected
 * static target takes and returns that target's result. Twenty branches share this one class, so
 * the kind given to the constructor must match the argument type the caller will later supply. A
 * mismatch only shows up at invoke time, as a ClassCastException.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import android.content.Context;

import b2.J_2;
import b2.W_2;

public final class HomePageDispatcher implements c_2 {

    // which lambda body this instance runs
    public final int kind;

    public HomePageDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 1 to 3, 4 to 6 and 7 to 9 form three parallel groups. Each group takes a String
        // and calls into a different nested class.
        switch (this.kind) {
            case 0:
                return HomePageNewKt$HomePageNew$2$1.setLoadedFlag((W_2) p0);
            case 1:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$2.toLevelCode((String) p0);
            case 2:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$2.toProvinceCode((String) p0);
            case 3:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$2.appendCategorySuffix((String) p0);
            case 4:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadMore$1.toLevelCode((String) p0);
            case 5:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadMore$1.toProvinceCode((String) p0);
            case 6:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadMore$1.appendCategorySuffix((String) p0);
            case 7:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadNewType$1.levelToCode((String) p0);
            case 8:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadNewType$1.provinceNameToCode((String) p0);
            case 9:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$loadNewType$1.appendCategorySuffix((String) p0);
            case 10:
                return WxKt$shouYeBiaoQian$1$1$4$1.popUpToHomeInclusive((W_2) p0);
            case 11:
                // Kinds 11 and 12 cast to Integer and Boolean, so the caller must pass a boxed
                // value of exactly that type.
                return BanHuanKt.ignoreSegmentIndex((Integer) p0);
            case 12:
                return HomePageNewKt.ignoreFlag((Boolean) p0);
            case 13:
                return HomePageNewKt.setNavigateSingleTop((J_2) p0);
            case 14:
                return PiCiXianKt.ignoreItemClick((String) p0);
            case 15:
                return WxKt$shouYeBiaoQian$1$1$1.popUpToHomeInclusive((W_2) p0);
            case 16:
                return ZhaoShengJiHuaViewModel.formatLeiXingItem((String) p0);
            case 17:
                return ZhaoShengJiHuaViewModel.formatCengciItem((String) p0);
            case 18:
                return ZhaoShengJiHuaViewModel.formatProvinceItem((String) p0);
            // Kind 19, any larger value and any negative kind land here. This is the only branch
            // that expects a Context rather than a String, W_2, J_2, Integer or Boolean.
            default:
                return ZiXunDetailKt.createWebView((Context) p0);
        }
    }
}

/*
 * Pairs a String, a Function0 and an int with one of six item renderers picked by variant, and
 * exposes them as a callback that takes a Composer and an Integer. Every branch passes the same
 * five arguments in the same order, so any new target needs a method taking exactly those.
 * Variants 0 to 4 are matched explicitly, and any other value reaches
 * BottomActionButtonKt.invokeQuickActionButton.
 */
package cn.seltalio.gaokao.AI;

import F5.Function0;
import F5.Function2;

import cn.seltalio.gaokao.AI.widget.AIDetailPage.BottomActionButtonKt;
import cn.seltalio.gaokao.AI.widget.AIHistoryPanelKt;
import cn.seltalio.gaokao.HomePage.hotSchool.ProvinceSchoolPagerKt;
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

import e0.Composer;

public final class StringCallbackDispatcher implements Function2 {
    public final int variant;
    public final String key;
    public final Function0 value;
    public final int param;

    /**
     * The last int picks the renderer, while the third is stored as param and passed on unchanged.
     */
    public StringCallbackDispatcher(String str, Function0 function0, int i5, int i6) {
        this.variant = i6;
        this.key = str;
        this.value = function0;
        this.param = i5;
    }

    /**
     * The Function0 in value is handed to the renderer, not called here. A null Integer argument
     * fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i5 = this.variant;
        Composer composerState = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (i5) {
            case 0:
                return AIPageKt.promptChip(this.key, this.value, this.param, composerState, iIntValue);
            case 1:
                return AIHistoryPanelKt.renderHistoryItem(this.key, this.value, this.param, composerState, iIntValue);
            case 2:
                return ProvinceSchoolPagerKt.provinceSchoolHeaderContent(this.key, this.value, this.param, composerState, iIntValue);
            case 3:
                return Sc_search_pageKt.searchTagItem(this.key, this.value, this.param, composerState, iIntValue);
            case 4:
                return DetailSectionsKt.showUndiagnosedSection(this.key, this.value, this.param, composerState, iIntValue);
            default:
                return BottomActionButtonKt.invokeQuickActionButton(this.key, this.value, this.param, composerState, iIntValue);
        }
    }
}

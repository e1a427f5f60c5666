/*
 * Holds two untyped objects, and on invoke() casts them to the types one of six two-argument
 * functions needs, passing first and then second. Only the caller sets which kind goes with which
 * stored types. For example, kind 4 needs a RankPageViewModel and a b0_2. Kind 3 and the default
 * (5 or any other value) both expect a b2.r_2 first, with records or enrollmentPlan respectively
 * second.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import android.content.Context;

import cn.seltalio.gaokao.AppNavigationActions;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;
import cn.seltalio.gaokao.network.models.enrollmentPlan;
import cn.seltalio.gaokao.network.models.records;

import e0.b0_2;
import e0.d1_2;

public final class HomePageRouteAction implements a_2 {
    public final int kind;
    public final Object first, second;

    public HomePageRouteAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomePageNewKt.openZhiYuanBiaoListIfSet((b2.F_2) this.first, (d1_2) this.second);
            case 1:
                return SuoKuoZhaoXiangQingKt.resetPageSelection((b0_2) this.first, (b0_2) this.second);
            case 2:
                return SuoKuoZhaoXiangQingKt.navigateBack((AppNavigationActions) this.first, (Context) this.second);
            case 3:
                return WxKt.openArticleDetail((b2.r_2) this.first, (records) this.second);
            case 4:
                return YuanXiaoPaiHangKt.openRankDetail((RankPageViewModel) this.first, (b0_2) this.second);
            default:
                return ZhaoShengJiHuaKt.navigateToSchoolDetail((b2.r_2) this.first, (enrollmentPlan) this.second);
        }
    }
}

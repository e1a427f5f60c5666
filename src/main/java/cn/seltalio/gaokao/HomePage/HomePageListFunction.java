/*
 * Turns a one-argument invoke() into a call that pairs the captured target with the argument. Kind
 * 0 treats the argument as an Integer and the target as a HomePageNewViewModel. Kinds 1, 2 and any
 * other value treat the argument as a D.z_2 and pass the target as a d1_2, a listHotDetail or a
 * List respectively.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import cn.seltalio.gaokao.network.models.listHotDetail;

import e0.d1_2;

import java.util.List;

public final class HomePageListFunction implements c_2 {
    public final int kind;
    public final Object target;

    public HomePageListFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomePageNewKt.selectNavIndex((HomePageNewViewModel) this.target, (Integer) obj);
            case 1:
                return NewsPageKt.invokeNewsPageLazyColumn((d1_2) this.target, (D.z_2) obj);
            case 2:
                return ReSouXiangQingKt.buildLazyColumnContent((listHotDetail) this.target, (D.z_2) obj);
            default:
                return YuanXiaoPaiHangKt.renderRankList((List) this.target, (D.z_2) obj);
        }
    }
}

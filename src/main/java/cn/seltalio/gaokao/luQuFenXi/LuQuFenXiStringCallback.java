/*
 * Binds a route to one of seven navigation or action helpers and exposes it as a one-argument
 * callback. index picks the helper, and invoke passes the route together with the argument.
 * Indexes 0 to 5 take a String, while every other index takes an AspirationList2026Response, so
 * the caller must pair the index with the matching input type.
 */
package cn.seltalio.gaokao.luQuFenXi;

import F5.Function1;

import b2.r_2;

import cn.seltalio.gaokao.network.models.AspirationList2026Response;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListKt;

public final class LuQuFenXiStringCallback implements Function1 {
    public final int index;
    public final r_2 route;

    public LuQuFenXiStringCallback(r_2 route, int index) {
        this.index = index;
        this.route = route;
    }

    @Override
    public final Object invoke(Object input) {
        // Unlisted indexes, negative ones included, reach the default case and cast input to
        // AspirationList2026Response, which throws ClassCastException for a String.
        switch (index) {
            case 0:
                return LuQuFenXiPageKt.openZhuanYeDetail(route, (String) input);
            case 1:
                return MajorDetailPageKt.navigateToSchoolDetail(route, (String) input);
            case 2:
                return MajorDetailPageKt.navigateToSpecialDetail(route, (String) input);
            case 3:
                return TianBaoMainNewKt.createMessageAction(route, (String) input);
            case 4:
                return TianBaoMainNewKt.createQueryAction(route, (String) input);
            case 5:
                return ZhiYuanBiaoDetailGroupKt.openSchoolDetail(route, (String) input);
            default:
                return ZhiYuanBiaoListKt.openZhiYuanBiaoDetail(route, (AspirationList2026Response) input);
        }
    }
}

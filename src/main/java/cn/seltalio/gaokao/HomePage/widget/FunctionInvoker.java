/*
 * Wraps one navigation destination per instance: the constructor stores an integer index and a
 * navigation target, and invoke later uses the index to pick one of twenty-four navigation calls
 * spread over several screen classes. Each call gets the same stored target, and invoke returns
 * that call's result unchanged. One class can therefore serve as a no-argument callback for many
 * different destinations.
 */
package cn.seltalio.gaokao.HomePage.widget;

import F5.a_2;

import b2.r_2;

import cn.seltalio.gaokao.ShuJu.ShujuXiangQingKt;
import cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuXiangQingKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_LieBiaoKt;
import cn.seltalio.gaokao.luQuFenXi.LuQuFenXiPageKt;
import cn.seltalio.gaokao.luQuFenXi.MajorDetailPageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListKt;

public final class FunctionInvoker implements a_2 {
    /**
     * Chooses the branch in invoke. Values 0 to 22 each have their own case, and every other
     * value, including negatives and anything above 22, takes the default branch.
     */
    public final int index;
    public final r_2 target;

    public FunctionInvoker(r_2 navController, int index) {
        this.index = index;
        this.target = navController;
    }

    // Dispatches to the navigation callback selected by index
    @Override
    public final Object invoke() {
        // The index alone decides the destination. For example, index 8 calls
        // TianBaoMainNewKt.onNavigateFirst and index 15 calls
        // ZhiYuanBiaoDetailGroupKt.onNavigateFirst, both with the same stored target.
        switch (this.index) {
            case 0:
                return FunctionGridKt.onNavigateFirst(this.target);
            case 1:
                return FunctionGridKt.onNavigateSecond(this.target);
            case 2:
                return FunctionGridKt.onNavigateThird(this.target);
            case 3:
                return ShujuXiangQingKt.onNavigate(this.target);
            case 4:
                return XinPingGuXiangQingKt.onNavigate(this.target);
            case 5:
                return ChaZhiYe_LieBiaoKt.onNavigate(this.target);
            case 6:
                return LuQuFenXiPageKt.onNavigate(this.target);
            case 7:
                return MajorDetailPageKt.onNavigate(this.target);
            case 8:
                return TianBaoMainNewKt.onNavigateFirst(this.target);
            case 9:
                return TianBaoMainNewKt.onNavigateSecond(this.target);
            case 10:
                return TianBaoMainNewKt.onNavigateThird(this.target);
            case 11:
                return TianBaoMainNewKt.onNavigateFourth(this.target);
            case 12:
                return TianBaoMainNewKt.onNavigateFifth(this.target);
            case 13:
                return TianBaoMainNewKt.onNavigateSixth(this.target);
            case 14:
                return TianBaoMainNewKt.onNavigateSeventh(this.target);
            case 15:
                return ZhiYuanBiaoDetailGroupKt.onNavigateFirst(this.target);
            case 16:
                return ZhiYuanBiaoDetailGroupKt.onNavigateSecond(this.target);
            case 17:
                return ZhiYuanBiaoDetailGroupKt.onNavigateThird(this.target);
            case 18:
                return ZhiYuanBiaoDetailMajorKt.onNavigateFirst(this.target);
            case 19:
                return ZhiYuanBiaoDetailMajorKt.onNavigateSecond(this.target);
            case 20:
                return ZhiYuanBiaoDetailMajorKt.onNavigateThird(this.target);
            case 21:
                return ZhiYuanBiaoListKt.onNavigateFirst(this.target);
            case 22:
                return ZhiYuanBiaoListKt.onNavigateSecond(this.target);
            // Reached by index 23 and by any out-of-range index, so a bad index still navigates
            // somewhere instead of failing.
            default:
                return ZhiYuanBiaoListKt.onNavigateThird(this.target);
        }
    }
}

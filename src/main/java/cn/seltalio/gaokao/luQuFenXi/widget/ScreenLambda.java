/*
 * A Function0 whose invoke calls one of thirteen click or back handlers spread across several
 * screens. Each handler is given the stored Context and navigation controller. The id set at
 * construction picks the handler. The two-argument constructor fixes id 4, and the three-argument
 * one takes id from the caller.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import F5.Function0;

import android.content.Context;

import b2.r_2;

import cn.seltalio.gaokao.vip.QuanYiJieShaoKt;
import cn.seltalio.gaokao.vip.VipBangZhuZhongXinKt;
import cn.seltalio.gaokao.vip.Vip_pageKt;
import cn.seltalio.gaokao.woDe.DingDanKt;
import cn.seltalio.gaokao.woDe.DingDanXiangQingKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewDemoKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

public final class ScreenLambda implements Function0 {
    /**
     * Values 0 to 11 each map to one case. Every other value, negative ones included, reaches
     * MailKt.onXinTianBaoClick.
     */
    public final int id;
    public final Context context;
    public final r_2 navController;

    public ScreenLambda(Context context, r_2 navController) {
        // Id 4 routes to Vip_pageKt.onOpenAIChatClick.
        id = 4;
        this.context = context;
        this.navController = navController;
    }

    /**
     * The argument order differs from the other constructor: the controller comes first, then the
     * context, then the id.
     */
    public ScreenLambda(r_2 navController, Context context, int id) {
        this.id = id;
        this.navController = navController;
        this.context = context;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke() {
        // No range check is made on id, so the default branch catches anything from 12 upward and
        // anything below 0.
        switch (id) {
            case 0:
                return HeaderSectionKt.onBackClick(context, navController);
            case 1:
                return QuanYiJieShaoKt.onBackClick(context, navController);
            case 2:
                return VipBangZhuZhongXinKt.onQuanYiJieShaoItemClick(context, navController);
            case 3:
                return VipBangZhuZhongXinKt.onQuanYiJieShaoBackClick(context, navController);
            case 4:
                return Vip_pageKt.onOpenAIChatClick(context, navController);
            case 5:
                return DingDanKt.onDingDanBackClick(context, navController);
            case 6:
                return DingDanKt.onDingDanItemClick(context, navController);
            case 7:
                return DingDanXiangQingKt.onBackClick(context, navController);
            case 8:
                return TianBaoMainNewDemoKt.onTianBaoBackClick(context, navController);
            case 9:
                return TianBaoMainNewDemoKt.onTianBaoSubmitClick(context, navController);
            case 10:
                return TianBaoMainNewDemoKt.onTianBaoSaveClick(context, navController);
            case 11:
                return TianBaoMainNewKt.onLeftClick(context, navController);
            default:
                return MailKt.onXinTianBaoClick(context, navController);
        }
    }
}

/*
 * Turns a captured route and option state into a no-argument handler that calls one of nine
 * helpers, chosen by index. The helpers live in LuQuFenXiPageKt, Wode_mainKt,
 * ZhiYuanBiaoDetailGroupKt and ZhiYuanBiaoDetailMajorKt. Both constructors set the same three
 * fields and differ only in parameter order and in taking a State versus a MutableState.
 */
package cn.seltalio.gaokao.luQuFenXi;

import b2.r_2;

import cn.seltalio.gaokao.woDe.Wode_mainKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

import e0.MutableState;
import e0.State;

public final class LuQuFenXiSupplier implements F5.Function0 {
    public final int index;
    public final State option;
    public final r_2 route;

    /**
     * Takes any State, while the constructor below needs a MutableState; invoke treats the option
     * the same way whichever constructor was used.
     */
    public LuQuFenXiSupplier(int index, r_2 route, State option) {
        this.index = index;
        this.option = option;
        this.route = route;
    }

    public LuQuFenXiSupplier(r_2 route, MutableState option, int index) {
        this.route = route;
        this.option = option;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Index 8 and every unlisted value, negative ones included, end in onAiDetailClick, so an
        // out-of-range index still calls a handler rather than failing.
        switch (index) {
            case 0:
                {
                    State option = this.option;
                    return LuQuFenXiPageKt.openSchoolDetail(route, option);
                }
            case 1:
                {
                    State option = this.option;
                    return LuQuFenXiPageKt.openSchoolPage(route, option);
                }
            case 2:
                return Wode_mainKt.openZhiYuanBiaoDetail(route, this.option);
            case 3:
                return ZhiYuanBiaoDetailGroupKt.openEvaluationReport(route, this.option);
            case 4:
                return ZhiYuanBiaoDetailGroupKt.openMailScreen(route, this.option);
            case 5:
                return ZhiYuanBiaoDetailGroupKt.openAiChatSession(route, this.option);
            case 6:
                return ZhiYuanBiaoDetailMajorKt.onEvaluationReportClick(route, this.option);
            case 7:
                return ZhiYuanBiaoDetailMajorKt.onMailScreenClick(route, this.option);
            default:
                return ZhiYuanBiaoDetailMajorKt.onAiDetailClick(route, this.option);
        }
    }
}

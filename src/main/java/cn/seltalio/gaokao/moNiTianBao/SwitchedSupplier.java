/*
 * Wraps 30 no-argument callbacks behind one Function0, and the index given at construction picks
 * which one runs. invoke forwards to the callback for that index and returns its result unchanged.
 * Indices 0 to 28 each map to their own target. Every other value, including negative ones, falls
 * to the last AIPlanPage callback.
 */
package cn.seltalio.gaokao.moNiTianBao;

import F5.Function0;

import cn.seltalio.gaokao.utils.WeChatUtils;
import cn.seltalio.gaokao.utils.WebViewContainerKt;
import cn.seltalio.gaokao.vip.Vip_pageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewDemoKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.AIChooseKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.BottomActionBarKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNewKt;

public final class SwitchedSupplier implements Function0 {

    /**
     * Fixed at construction, so a given instance calls the same target on every invoke.
     */
    public final int index;

    public SwitchedSupplier(int i) {
        this.index = i;
    }

    // 按 index 分派到对应的无参回调
    @Override
    public final Object invoke() {
        // Indices are grouped by class: 0–1 VolunteerSchoolModel, 2 VolunteerSpecialModel, 3–4
        // WeChatUtils, 5 WebViewContainerKt, 6–10 Vip_pageKt, 11–12 TianBaoMainNewDemoKt, 13–14
        // TianBaoMainNewKt, 15–20 AIChooseKt, 21–24 BottomActionBarKt and 25 onward
        // CareerFirstCardNewKt. Within the BottomActionBarKt block the numbered suffixes run
        // backwards, so 21 reaches the method ending in 4 and 24 the one ending in 1.
        switch (this.index) {
            case 0:
                return VolunteerSchoolModel.specialListSerializer();
            case 1:
                return VolunteerSchoolModel.enrollmentHisListSerializer();
            case 2:
                return VolunteerSpecialModel.return$lambda$94();
            case 3:
                return WeChatUtils.onMiniProgramClose$lambda$0();
            case 4:
                return WeChatUtils.onSentStart$lambda$1();
            case 5:
                return WebViewContainerKt.onSuccess$lambda$3$lambda$2();
            case 6:
                return Vip_pageKt.Page$lambda$32$lambda$0();
            case 7:
                return Vip_pageKt.Page$lambda$32$lambda$1();
            case 8:
                return Vip_pageKt.Page$lambda$32$lambda$2();
            case 9:
                return Vip_pageKt.Page$lambda$32$lambda$3();
            case 10:
                return Vip_pageKt.Page$lambda$32$lambda$4();
            case 11:
                return TianBaoMainNewDemoKt.TianBaoFilterDialogContent$lambda$93$lambda$88();
            case 12:
                return TianBaoMainNewDemoKt.TianBaoFilterDialogContent$lambda$93$lambda$89();
            case 13:
                return TianBaoMainNewKt.TianBaoMainNewPage$lambda$56();
            case 14:
                return TianBaoMainNewKt.TianBaoMainNewPage$lambda$57();
            case 15:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$8();
            case 16:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$9();
            case 17:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$10();
            case 18:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$11();
            case 19:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$12();
            case 20:
                return AIChooseKt.TianBaoMainNewAIChooseDialog$lambda$31$lambda$15$lambda$13();
            case 21:
                return BottomActionBarKt.BottomActionBar$lambda$1$lambda$0$lambda$4();
            case 22:
                return BottomActionBarKt.BottomActionBar$lambda$1$lambda$0$lambda$3();
            case 23:
                return BottomActionBarKt.BottomActionBar$lambda$1$lambda$0$lambda$2();
            case 24:
                return BottomActionBarKt.BottomActionBar$lambda$1$lambda$0$lambda$1();
            case 25:
                return CareerFirstCardNewKt.AIPlanPage$lambda$16$lambda$0();
            case 26:
                return CareerFirstCardNewKt.AIPlanPage$lambda$16$lambda$1();
            case 27:
                return CareerFirstCardNewKt.AIPlanPage$lambda$16$lambda$2();
            case 28:
                return CareerFirstCardNewKt.AIPlanPage$lambda$16$lambda$3();
            // Handles 29 and every index outside 0–28, so an unexpected index runs this target
            // without any error.
            default:
                return CareerFirstCardNewKt.AIPlanPage$lambda$16$lambda$4();
        }
    }
}

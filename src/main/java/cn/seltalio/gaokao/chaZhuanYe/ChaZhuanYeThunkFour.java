/*
 * Packs five no-argument actions, each passing an int plus four Object fields to a different
 * handler: onJobClick in JiuYeFenXiKt, and the confirm functions of four filter bottom sheets. The
 * four Object fields hold different types per variant. For example, variant 0 casts them to r_2,
 * String, String and Context. Variant 1 expects a TianBaoMainNewViewModel, an F5.a_2, an F5.i_2
 * and another F5.a_2. Variant 2 starts with an F5.a_2 and an F5.c_2 instead of a view model.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import android.content.Context;

import b2.r_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;

public final class ChaZhuanYeThunkFour implements F5.a_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final int volunteerIdRaw;
    public final Object viewModel;
    public final Object sheetState;
    public final Object onDismiss;
    public final Object onThemeColorChange;

    /**
     * Here the variant is the second parameter, between the int and the four objects. For variant
     * 0, the fields named sheetState and onDismiss hold Strings and onThemeColorChange holds a
     * Context, so go by the casts in invoke rather than the names.
     */
    public ChaZhuanYeThunkFour(int volunteerIdRaw, int variant, Object viewModel, Object sheetState, Object onDismiss, Object onThemeColorChange) {
        this.variant = variant;
        this.volunteerIdRaw = volunteerIdRaw;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onThemeColorChange = onThemeColorChange;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return JiuYeFenXiKt.onJobClick(volunteerIdRaw, (r_2) viewModel, (String) sheetState, (String) onDismiss, (Context) onThemeColorChange);
            case 1:
                return AdvancedFilterBottomSheetKt.onAdvancedFilterConfirm(volunteerIdRaw, (TianBaoMainNewViewModel) viewModel, (F5.a_2) sheetState, (F5.i_2) onDismiss, (F5.a_2) onThemeColorChange);
            case 2:
                return CareerFilterBottomSheetKt.onCareerFilterConfirm(volunteerIdRaw, (F5.a_2) viewModel, (F5.c_2) sheetState, (q0.p_2) onDismiss, (F5.a_2) onThemeColorChange);
            case 3:
                return SchoolFilterBottomSheetKt.onSchoolFilterConfirm(volunteerIdRaw, (TianBaoMainNewViewModel) viewModel, (F5.a_2) sheetState, (F5.f_2) onDismiss, (F5.a_2) onThemeColorChange);
            default:
                return SpecialFilterBottomSheetKt.onSpecialFilterConfirm(volunteerIdRaw, (SpecialFilterViewModel) viewModel, (F5.a_2) sheetState, (F5.c_2) onDismiss, (F5.a_2) onThemeColorChange);
        }
    }
}

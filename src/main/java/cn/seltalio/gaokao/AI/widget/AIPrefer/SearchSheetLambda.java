/*
 * Turns a confirm action into a zero-argument function: invoke takes no arguments and calls one of
 * five confirm handlers with the stored block and p_2 state. Each handler receives the block first
 * and the state second.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import q0.p_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AICareerSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AIMajorSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;

public final class SearchSheetLambda implements F5.a_2 {
    /**
     * 0 to 3 select the province, career, major and school handlers. Every other value calls
     * notifySelectedValues.
     */
    public final int kind;
    public final F5.c_2 block;
    public final p_2 state;

    /**
     * kind comes last in the parameter list but only affects which handler invoke calls.
     */
    public SearchSheetLambda(F5.c_2 block, p_2 state, int kind) {
        this.kind = kind;
        this.block = block;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ProvinceSelectDialogKt.confirmSelectedProvinces(block, state);
            }
            case 1: {
                return AICareerSearchSheetKt.confirmSelectedCareers(block, state);
            }
            case 2: {
                return AIMajorSearchSheetKt.confirmSelection(block, state);
            }
            case 3: {
                return AISchoolSearchSheetKt.confirmSelectedSchools(block, state);
            }
            default: {
                return SchoolTypeContentKt.notifySelectedValues(block, state);
            }
        }
    }
}

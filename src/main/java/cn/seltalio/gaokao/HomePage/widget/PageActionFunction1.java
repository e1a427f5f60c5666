/*
 * Routes a one-argument callback to one of four handlers, chosen by classId, and passes each the
 * stored state along with the incoming value. The handler is fixed at construction, and invoke
 * casts the value to the type that handler expects.
 */
package cn.seltalio.gaokao.HomePage.widget;

import F5.c_2;

import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;

import e0.a0_2;

public final class PageActionFunction1 implements c_2 {
    public final int classId;
    public final a0_2 state;

    public PageActionFunction1(int classId, a0_2 state) {
        this.classId = classId;
        this.state = state;
    }

    @Override // F5.c_2
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return HomeNavigationBarKt.setSelectedIndexState(((Integer) value).intValue(), this.state);
            case 1:
                return ChaZhiYe_XiangQingKt.updateFromLayout(this.state, (q1.c_2) value);
            case 2:
                return CareerFilterBottomSheetKt.updateSelectedIndex(((Integer) value).intValue(), this.state);
            // Any classId other than 0 to 2 lands here, so an out-of-range id calls the sub-index
            // update instead of failing. The value must be an Integer, or the cast throws.
            default:
                return CareerFilterBottomSheetKt.updateSelectedSubIndex(((Integer) value).intValue(), this.state);
        }
    }
}

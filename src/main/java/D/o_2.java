/*
 * Runs a no-argument action chosen by a against one state holder. Kinds 0 and 1 build a k or an
 * E.g_2 from the stored block, and kind 2 calls a stored factory. Kinds 3 to 7 and 10 read the
 * value, kinds 8 and 9 overwrite it, and the rest pass the holder to page handlers.
 */
package D;

import F.T_2;

import b0.f0_2;
import b0.r0_2;

import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailSectionKt;
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolPagerKt;
import cn.seltalio.gaokao.ShuJu.ShujuXiangQingKt;
import cn.seltalio.gaokao.ZhiShu.XinChouKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoKt;
import cn.seltalio.gaokao.ZhiShu.ZhuanYeKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_SouSuoKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;

import e0.b0_2;

import java.util.List;

public final class o_2 implements F5.a_2 {
    public final int a;
    public final b0_2 b;

    public o_2(int kind, b0_2 state) {
        a = kind;
        b = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        r5.A_2 unit = r5.A_2.a;
        b0_2 state = this.b;
        switch (kind) {
            case 0:
                // Each call builds a new k, and k's constructor runs the stored block again on it.
                return new k((F5.c_2) state.getValue());
            case 1:
                return new E.g_2((F5.c_2) state.getValue());
            case 2:
                // The stored value must be a zero-argument function whose result is cast to T_2.
                return (T_2) ((F5.a_2) state.getValue()).invoke();
            case 3:
                // Returns null instead of reading when the holder itself is null.
                return state != null ? (List) state.getValue() : null;
            case 4:
                {
                    Boolean value = (Boolean) state.getValue();
                    // Unboxing makes a null stored value throw NullPointerException here instead
                    // of returning null.
                    value.booleanValue();
                    return value;
                }
            case 5:
                {
                    Q0.w_2 value = (Q0.w_2) state.getValue();
                    // Kinds 5, 6 and 7 share this check: a null value calls A.b_2.d with the
                    // message and then throws F4.l_2.
                    if (value == null) {
                        A.b_2.d("Required value was null.");
                        throw new F4.l_2(0);
                    }
                    return value;
                }
            case 6:
                {
                    Q0.w_2 value = (Q0.w_2) state.getValue();
                    if (value == null) {
                        A.b_2.d("Required value was null.");
                        throw new F4.l_2(0);
                    }
                    return value;
                }
            case 7:
                {
                    Q0.w_2 value = (Q0.w_2) state.getValue();
                    if (value == null) {
                        A.b_2.d("Required value was null.");
                        throw new F4.l_2(0);
                    }
                    return value;
                }
            case 8:
                // Writes r5.A_2.a into the state and returns that same value.
                state.setValue(unit);
                return unit;
            case 9:
                {
                    ((f0_2) state.getValue()).getClass();
                    float defaultValue = r0_2.a;
                    // The cast and getClass() above make a null or non-f0_2 value throw before a
                    // fresh f0_2 replaces it.
                    state.setValue(new f0_2());
                    return unit;
                }
            case 10:
                // Unlike kinds 5 to 7, a null value is returned as is.
                return (Q0.w_2) state.getValue();
            case 11:
                // From kind 11 on, the holder itself, not its value, is passed to a handler, and
                // the handler's result is returned.
                return VolunteerDetailSectionKt.onToggle(state);
            case 12:
                return VolunteerDetailSectionKt.onDismiss(state);
            case 13:
                return VolunteerDetailSectionKt.onOpen(state);
            case 14:
                return HotSchoolPagerKt.onClick(state);
            case 15:
                return ShujuXiangQingKt.onOpen(state);
            case 16:
                return ShujuXiangQingKt.onClose(state);
            case 17:
                return ShujuXiangQingKt.onToggle(state);
            case 18:
                return ShujuXiangQingKt.onConfirm(state);
            case 19:
                return ShujuXiangQingKt.onCancel(state);
            case 20:
                return ShujuXiangQingKt.onSelect(state);
            case 21:
                return ShujuXiangQingKt.onReset(state);
            case 22:
                return ShujuXiangQingKt.onDismiss(state);
            case 23:
                return XinChouKt.onClick(state);
            case 24:
                return YuanXiaoKt.onClick(state);
            case 25:
                return ZhuanYeKt.onClick(state);
            case 26:
                return ChaZhiYe_SouSuoKt.onClick(state);
            case 27:
                return ChaZhiYe_XiangQingKt.onOpen(state);
            case 28:
                return ChaZhiYe_XiangQingKt.onClose(state);
            // Any kind outside 0 to 28, negatives included, reaches onToggle of
            // ChaZhiYe_XiangQingKt.
            default:
                return ChaZhiYe_XiangQingKt.onToggle(state);
        }
    }
}

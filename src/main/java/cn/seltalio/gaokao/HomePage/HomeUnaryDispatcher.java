/*
 * Captures four b0_2 values and, on a one-argument call, hands all four plus that argument to one
 * of eight update or panel functions chosen by kind. The four stored values keep their constructor
 * order in every call.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import D.z_2;

import cn.seltalio.gaokao.moNiTianBao.TwoSidedSeekbarKt;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.woDe.XiuGaiChengJiKt;

import Q0.w_2;

import e0.b0_2;

// Forwards a one-argument callback to the target selected by kind.
public final class HomeUnaryDispatcher implements c_2 {
    public final int kind;
    public final b0_2 first;

    public final b0_2 second;

    public final b0_2 third;

    public final b0_2 fourth;

    /**
     * kind comes last, after the four values forwarded on every call.
     */
    public HomeUnaryDispatcher(b0_2 first, b0_2 second, b0_2 third, b0_2 fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object value) {
        // The argument's cast depends on kind: z_2 for 0, the w_2 from Q0 for 1, and String for
        // every other kind, so a caller must pass a matching value.
        switch (this.kind) {
            case 0:
                return PiCiXianKt.renderContent(first, second, third, fourth, (z_2) value);
            case 1:
                return TwoSidedSeekbarKt.setThumbOffsets(first, second, third, fourth, (w_2) value);
            case 2:
                return DiYiCiDengLuKt.composeSubjectPanel(first, second, third, fourth, (String) value);
            case 3:
                return DiYiCiDengLuKt.mainSubjectPanel(first, second, third, fourth, (String) value);
            case 4:
                return DiYiCiDengLuKt.subjectSwitchPanel(first, second, third, fourth, (String) value);
            case 5:
                return XiuGaiChengJiKt.onSubjectListChanged(first, second, third, fourth, (String) value);
            case 6:
                return XiuGaiChengJiKt.updateSubjectsAndCodes(first, second, third, fourth, (String) value);
            // Kind 7 and all unlisted values, negative ones included, reach updateSubjectList.
            default:
                return XiuGaiChengJiKt.updateSubjectList(first, second, third, fourth, (String) value);
        }
    }
}

/*
 * Takes an Integer on invoke and writes it into the held a0_2 value through setPageIndex for kind
 * 0, or through setCourseType for any other kind.
 */
package cn.seltalio.gaokao.woDe;

import e0.a0_2;

public final class WodeInfoDispatch implements F5.c_2 {
    public final a0_2 info;
    public final int kind;

    public WodeInfoDispatch(int i, a0_2 careerScreenState) {
        this.kind = i;
        this.info = careerScreenState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unboxing happens before the switch, so a null argument fails for every kind.
        int intValue = (Integer) obj;
        switch (i) {
            case 0:
                return DiYiCiDengLuKt.setPageIndex(intValue, this.info);
            default:
                return XiuGaiChengJiKt.setCourseType(intValue, this.info);
        }
    }
}

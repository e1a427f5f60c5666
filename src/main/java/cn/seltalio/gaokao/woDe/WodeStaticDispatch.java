/*
 * Holds only a kind code and, on invoke, calls one of twenty argument-free helpers: state
 * factories, no-op actions and a province map inversion. Each invoke calls the helper again, and
 * the class keeps no result.
 */
package cn.seltalio.gaokao.woDe;

public final class WodeStaticDispatch implements F5.a_2 {
    public final int kind;

    public WodeStaticDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 18 are listed explicitly; 19, and every other value including negatives,
        // reaches createBlankTextState.
        switch (this.kind) {
            case 0:
                return DiYiCiDengLuKt.newStringState();
            case 1:
                return DiYiCiDengLuKt.createSanJiaState();
            case 2:
                return DiYiCiDengLuKt.createSubjectState();
            case 3:
                return DiYiCiDengLuKt.createSelectionState();
            case 4:
                return LoginKt.doNothing();
            case 5:
                return ProvinceUtils.invertProvinceCodeMap();
            case 6:
                return SettingKt.noopActionG();
            case 7:
                return SettingKt.noopActionD();
            case 8:
                return SettingKt.noopActionF();
            case 9:
                return SettingKt.noopActionE();
            case 10:
                return SettingKt.noopActionC();
            case 11:
                return SettingKt.noopActionA();
            case 12:
                return SettingKt.noopActionB();
            case 13:
                return VipCardKt.returnUnit();
            case 14:
                return Wode_mainKt.noop();
            case 15:
                return XiuGaiChengJiKt.createNullableTextState();
            case 16:
                return XiuGaiChengJiKt.noOpAction();
            case 17:
                return XiuGaiChengJiKt.createEmptySetState();
            case 18:
                return XiuGaiChengJiKt.createEmptyTextState();
            default:
                return XiuGaiChengJiKt.createBlankTextState();
        }
    }
}

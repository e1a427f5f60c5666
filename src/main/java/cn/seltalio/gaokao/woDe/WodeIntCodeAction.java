/*
 * Captures a code, a name and a callback, and on invoke passes them to one of six step or cell
 * handlers in DiYiCiDengLuKt.
 */
package cn.seltalio.gaokao.woDe;

public final class WodeIntCodeAction implements F5.a_2 {
    public final int code;
    public final int width;
    public final String name;
    public final F5.c_2 action;

    public WodeIntCodeAction(int i, int i2, F5.c_2 oneArgFunction, String str) {
        this.width = i2;
        this.code = i;
        this.name = str;
        this.action = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // The switch reads width, not code: width is the selector taken from the second
        // constructor parameter, while code comes from the first and is only passed through.
        switch (this.width) {
            case 0:
                return DiYiCiDengLuKt.handleSecondStep(this.code, this.name, this.action);
            case 1:
                return DiYiCiDengLuKt.sanJiaSan3Chip(this.code, this.name, this.action);
            case 2:
                return DiYiCiDengLuKt.sanJiaSan3Cell(this.code, this.name, this.action);
            case 3:
                return DiYiCiDengLuKt.handleThirdStep(this.code, this.name, this.action);
            case 4:
                return DiYiCiDengLuKt.handleFirstStep(this.code, this.name, this.action);
            // Width 5 and any other unlisted value call sanJiaSan1Cell.
            default:
                return DiYiCiDengLuKt.sanJiaSan1Cell(this.code, this.name, this.action);
        }
    }
}

/*
 * Holds eight fixed values as long constants. Each is computed once at class load by passing a
 * 32-bit hex literal to z_2.d, and the static getters return the stored value without recomputing
 * it.
 */
package cn.seltalio.gaokao.ui.theme;

import z0.z_2;

public final class ColorKt {
    /**
     * The L suffix keeps each literal a positive long. Without it, 0xFFD0BCFF would be a negative
     * int and would sign-extend when widened.
     */
    private static final long Purple80 = z_2.d(0xFFD0BCFFL);
    private static final long PurpleGrey80 = z_2.d(0xFFCCC2DCL);
    private static final long Pink80 = z_2.d(0xFFEFB8C8L);

    private static final long Purple40 = z_2.d(0xFF6650a4L);
    private static final long PurpleGrey40 = z_2.d(0xFF625b71L);
    private static final long Pink40 = z_2.d(0xFF7D5260L);

    private static final long VipGradientStart = z_2.d(0xFFFFF1D6L);
    private static final long VipGradientEnd = z_2.d(0xFFFFCF99L);

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final long getVipGradientEnd() {
        return VipGradientEnd;
    }

    public static final long getVipGradientStart() {
        return VipGradientStart;
    }

}

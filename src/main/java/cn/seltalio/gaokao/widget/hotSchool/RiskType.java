/*
 * Enumerates three risk tiers. Each tier carries a short label, a sub-label, a foreground colour,
 * a background colour and an image asset path, and UI code reads these through the getters.
 */
package cn.seltalio.gaokao.widget.hotSchool;

import y3.b_2;

import y5.a_2;

import z0.z_2;

public enum RiskType {
    CHONG("冲", "较高风险", z_2.d(4294921551L), z_2.d(4294960870L), "MoNiTianBao/标签-冲.png"),
    WEN("稳", "中等风险", z_2.d(4279800063L), z_2.d(4293326847L), "MoNiTianBao/标签-稳.png"),
    BAO("保", "较低风险", z_2.d(4283614234L), z_2.d(4294377453L), "MoNiTianBao/标签-保.png");
    
    /**
     * Built once from values() when the class initialises, so getEntries returns the same object
     * on every call.
     */
    private static final a_2 $ENTRIES = b_2.m(values());
    private final long bgColor;
    private final long color;
    private final String imagePath;
    private final String label;
    private final String subLabel;

    /**
     * The arguments are label, sub-label, colour, background colour and image path; each colour
     * long comes from z_2.d applied to the constant's literal.
     */
    private RiskType(String label, String subLabel, long color, long bgColor, String imagePath) {
        this.label = label;
        this.subLabel = subLabel;
        this.color = color;
        this.bgColor = bgColor;
        this.imagePath = imagePath;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final long getBgColor_0d7_KjU() {
        return this.bgColor;
    }

    public final long getColor_0d7_KjU() {
        return this.color;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSubLabel() {
        return this.subLabel;
    }
}

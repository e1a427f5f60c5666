package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog;

import y3.b_2;

import y5.a_2;

/**
 * Declaration order fixes ordinal and the order of getEntries.
 */
enum Type {
    Province,
    Type,
    School;

    private static final a_2 $ENTRIES = b_2.m(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

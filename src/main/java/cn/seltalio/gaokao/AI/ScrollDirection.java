package cn.seltalio.gaokao.AI;

import y3.b_2;

import y5.a_2;

enum ScrollDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT;

    /**
     * Built once from values(), so getEntries returns the same object on every call, in
     * declaration order.
     */
    private static final a_2 $ENTRIES = b_2.m(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

/*
 * A two-value direction enum whose Kotlin EnumEntries list is built once from values() at class
 * load; getEntries returns that same instance on every call.
 */
package cn.seltalio.gaokao.AI;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

enum ScrollDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT;

    private static final EnumEntries<ScrollDirection> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScrollDirection> getEntries() {
        return ENTRIES;
    }
}

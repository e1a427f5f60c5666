/*
 * Names three dialog filter categories in a fixed order. getEntries returns a list that is built
 * once from values().
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum Type {
    Province,
    Type,
    School;

    private static final EnumEntries<Type> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Type> getEntries() {
        return ENTRIES;
    }
}

/*
 * Four risk levels, declared from HIGH to NORMAL, with an EnumEntries list built once from
 * values() and returned by getEntries.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

enum RiskType {
    HIGH,
    MEDIUM,
    LOW,
    NORMAL;

    private static final EnumEntries<RiskType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RiskType> getEntries() {
        return ENTRIES;
    }
}

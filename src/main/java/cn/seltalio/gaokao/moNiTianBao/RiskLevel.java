/*
 * Five risk tiers, declared LOW_PROBABILITY, CHONG, WEN, BAO, then UNKNOWN, so ordinal() follows
 * that order.
 */
package cn.seltalio.gaokao.moNiTianBao;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RiskLevel {
    LOW_PROBABILITY, // 低概率
    CHONG, // 冲
    WEN, // 稳
    BAO, // 保
    UNKNOWN // 未知
    ;

    /**
     * Built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries<RiskLevel> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RiskLevel> getEntries() {
        return ENTRIES;
    }
}

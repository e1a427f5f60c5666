package cn.seltalio.gaokao.moNiTianBao;

import y3.b_2;

import y5.EnumEntries;

public enum RiskLevel {
    LOW_PROBABILITY, // 低概率
    CHONG, // 冲
    WEN, // 稳
    BAO, // 保
    UNKNOWN // 未知
    ;

    /**
     * Built once from values(), so entries keep declaration order: LOW_PROBABILITY first, UNKNOWN
     * last.
     */
    private static final EnumEntries<RiskLevel> ENTRIES = b_2.m(values());

    public static EnumEntries<RiskLevel> getEntries() {
        return ENTRIES;
    }
}

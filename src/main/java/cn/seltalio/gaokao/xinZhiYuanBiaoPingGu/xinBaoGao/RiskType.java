package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao;

import enums.EntryList;

import icons.IconLibrary;

enum RiskType {
    HIGH,
    MEDIUM,
    LOW,
    NORMAL;

    /**
     * The entries list is built once from values(), in declaration order from HIGH to NORMAL.
     */
    private static final EntryList $ENTRIES = IconLibrary.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two preview modes, BY_SPECIAL and BY_GROUP, with their entry list built once from values() and
 * served by getEntries().
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

public enum PreviewMode {
    BY_SPECIAL,
    BY_GROUP;

    private static final kotlin.enums.EnumEntries<PreviewMode> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PreviewMode> getEntries() {
        return ENTRIES;
    }
}

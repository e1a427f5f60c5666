/*
 * Names two detail layouts. ENTRIES holds them in declaration order, built once from values():
 * GROUPED, then FLAT.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

public enum VolunteerDetailType {
    GROUPED,
    FLAT;

    private static final kotlin.enums.EnumEntries<VolunteerDetailType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<VolunteerDetailType> getEntries() {
        return ENTRIES;
    }
}

/*
 * Lists the two overview tabs, each carrying a display title that is fixed per constant. ENTRIES
 * is built once from values(), so getEntries returns the constants in declaration order:
 * VOLUNTEER_COUNT first.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

enum OverviewTab {
    VOLUNTEER_COUNT("志愿数量"),
    REGION_DIST("地域情况");

    /**
     * Built once at class load and reused, so getEntries creates no new array on each call.
     */
    private static final kotlin.enums.EnumEntries<OverviewTab> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String title;

    private OverviewTab(String title) {
        this.title = title;
    }

    public static kotlin.enums.EnumEntries<OverviewTab> getEntries() {
        return ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}

package cn.seltalio.gaokao.AI.widget.AIReportDetail;

/**
 * Tab titles come from the enum, so declaration order is the order of getEntries().
 */
enum OverviewTab {
    VOLUNTEER_COUNT("志愿数量"),
    REGION_DIST("地域情况");

    /**
     * Built once from values(), so the entry order follows the declaration order.
     */
    private static final y5.a_2 $ENTRIES = y3.b_2.m(values());
    private final String title;

    private OverviewTab(String title) {
        this.title = title;
    }

    public static y5.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}

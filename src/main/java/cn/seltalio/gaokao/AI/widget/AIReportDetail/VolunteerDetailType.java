package cn.seltalio.gaokao.AI.widget.AIReportDetail;

public enum VolunteerDetailType {
    GROUPED,
    FLAT;

    /**
     * Cached entry list; adding a constant changes what getEntries() returns.
     */
    private static final y5.a_2 $ENTRIES = y3.b_2.m(values());

    public static y5.a_2 getEntries() {
        return $ENTRIES;
    }
}

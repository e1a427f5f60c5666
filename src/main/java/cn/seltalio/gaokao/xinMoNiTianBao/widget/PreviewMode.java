package cn.seltalio.gaokao.xinMoNiTianBao.widget;

public enum PreviewMode {
    BY_SPECIAL,
    BY_GROUP;

    /**
     * Cached entry list built once from values().
     */
    private static final y5.a_2 $ENTRIES = y3.b_2.m(values());

    public static y5.a_2 getEntries() {
        return $ENTRIES;
    }
}

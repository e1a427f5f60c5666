/*
 * Holds the seven navigation route strings as compile-time constants alongside a single INSTANCE.
 */
package cn.seltalio.gaokao;

public final class MainDestinations {
    public static final String AI_DETAIL_ROUTE = "ai_detail";
    public static final String AI_ROUTE = "ai";
    public static final MainDestinations INSTANCE = new MainDestinations();
    public static final String HOME_ROUTE = "home";
    public static final String EXPERT_ROUTE = "expert";
    public static final String MINE_ROUTE = "mine";
    public static final String INDEX_ROUTE = "index";
    public static final String VIP_ROUTE = "vip";

    /**
     * Private, so no other code can create instances besides INSTANCE.
     */
    private MainDestinations() {
    }
}

/*
 * Wraps six one-argument callbacks in one class. The constructor stores a navController, a key and
 * a variant number, and invoke passes the single argument, together with the two stored values, to
 * the static handler that the variant picks. Variant 0 casts the argument to listSearch, and every
 * other variant casts it to String, so handing in the wrong type fails with ClassCastException at
 * the cast. The stored values are final, so a changed key needs a new instance.
 */
package cn.seltalio.gaokao.chaZhiYe;

import b2.r_2;

import cn.seltalio.gaokao.luQuFenXi.LuQuFenXiPageKt;
import cn.seltalio.gaokao.network.models.listSearch;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

public final class ChaZhiYeFunc1 implements F5.c_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final r_2 navController;
    public final String currentYearKey;

    /**
     * The variant is the last constructor parameter even though it is the first field assigned, so
     * call sites must pass it after the key.
     */
    public ChaZhiYeFunc1(r_2 navController, String currentYearKey, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.currentYearKey = currentYearKey;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 0 to 4 are explicit, and any other value (for example 5, 7 or -1) falls to the
        // default branch and calls onMajorReportClick, so an unexpected variant is never rejected.
        switch (variant) {
            case 0:
                {
                    String key = this.currentYearKey;
                    // Only this case expects a listSearch, so passing a String here throws
                    // ClassCastException.
                    listSearch search = (listSearch) p1;
                    return ChaZhiYe_SouSuoKt.onSearchResultClick(navController, key, search);
                }
            case 1:
                {
                    String key = this.currentYearKey;
                    String value = (String) p1;
                    return LuQuFenXiPageKt.onSchoolSelected(navController, key, value);
                }
            case 2:
                {
                    String key = this.currentYearKey;
                    String value = (String) p1;
                    return ZhiYuanBiaoDetailGroupKt.onGroupSchoolClick(navController, key, value);
                }
            case 3:
                {
                    String key = this.currentYearKey;
                    String value = (String) p1;
                    return ZhiYuanBiaoDetailGroupKt.onGroupMajorClick(navController, key, value);
                }
            case 4:
                {
                    String key = this.currentYearKey;
                    String value = (String) p1;
                    return ZhiYuanBiaoDetailMajorKt.onMajorSchoolClick(navController, key, value);
                }
            default:
                {
                    String key = this.currentYearKey;
                    String value = (String) p1;
                    return ZhiYuanBiaoDetailMajorKt.onMajorReportClick(navController, key, value);
                }
        }
    }
}

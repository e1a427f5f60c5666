/*
 * Bundles up to six captured values and one int into a two-argument callback, then on each call
 * forwards them, along with the two call arguments, to one of five screen-drawing functions picked
 * by kind. Each constructor either fixes kind (3, 1 or 2) or takes it from the caller. invoke
 * casts the Object fields back to the types that kind expects, so storing mismatched types only
 * fails, with ClassCastException, when the callback runs. The first call argument is passed on as
 * composer, and the second is unboxed from Integer and passed as changed.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.ZhiShu.XinChouKt;
import cn.seltalio.gaokao.chaZhuanYe.JiuYeFenXiKt;
import cn.seltalio.gaokao.network.models.zhiShuXinChou_list;
import cn.seltalio.gaokao.woDe.InfoViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewVolunteerSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;

import java.util.List;
import java.util.Set;

public final class SchoolFilterAction implements F5.e_2 {
    /**
     * Selects the branch in invoke: 0 to 3 each map to one target function, and every other value,
     * negative ones included, falls to categoryTabs.
     */
    public final int kind;

    public final int level;
    /**
     * target, source and filters are typed Object so each kind can store different types; for
     * example the default branch reads a List from target, a callback from source and a modifier
     * from filters.
     */
    public final Object target;
    public final Object source;
    public final Object filters;
    public final int rowCount;
    public final int columnCount;

    public SchoolFilterAction(int level, SelectedItem target, F5.a_2 source,
                     F5.c_2 filters, int rowCount, int columnCount) {
        this.kind = 3;
        this.level = level;
        this.target = target;
        this.source = source;
        this.filters = filters;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public SchoolFilterAction(zhiShuXinChou_list source, int level, b2.r_2 target, String filters,
                     int rowCount, int columnCount) {
        this.kind = 1;
        this.source = source;
        this.level = level;
        this.target = target;
        this.filters = filters;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /**
     * Only this constructor can produce kind 0 or the default branch, and the caller must supply
     * field types matching the chosen kind, since nothing is checked here.
     */
    public SchoolFilterAction(Object target, int level, Object source, Object filters,
                     int rowCount, int columnCount, int kind) {
        this.kind = kind;
        this.target = target;
        this.level = level;
        this.source = source;
        this.filters = filters;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public SchoolFilterAction(String source, b2.r_2 target, int level, String filters,
                     int rowCount, int columnCount) {
        this.kind = 2;
        this.source = source;
        this.target = target;
        this.level = level;
        this.filters = filters;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    b2.r_2 navController = (b2.r_2) this.target;
                    InfoViewModel viewModel = (InfoViewModel) this.source;
                    Set selected = (Set) this.filters;
                    e0.m_2 composer = (e0.m_2) p1;
                    // Unboxing means a null second argument throws NullPointerException before the
                    // target is called.
                    int changed = (int) (Integer) p2;
                    return Sc_shaixuanKt.invokeSchoolShaixuan(navController, level, viewModel,
                            selected, rowCount, columnCount, composer, changed);
                }
            case 1:
                {
                    zhiShuXinChou_list list = (zhiShuXinChou_list) this.source;
                    b2.r_2 navController = (b2.r_2) this.target;
                    String filter = (String) this.filters;
                    e0.m_2 composer = (e0.m_2) p1;
                    int changed = (int) (Integer) p2;
                    return XinChouKt.drawZhiShuCard(list, level, navController, filter,
                            rowCount, columnCount, composer, changed);
                }
            case 2:
                {
                    String title = (String) this.source;
                    b2.r_2 navController = (b2.r_2) this.target;
                    String text = (String) this.filters;
                    e0.m_2 composer = (e0.m_2) p1;
                    int changed = (int) (Integer) p2;
                    return JiuYeFenXiKt.jiuYeFenXiContent(title, navController, level, text,
                            rowCount, columnCount, composer, changed);
                }
            case 3:
                {
                    SelectedItem item = (SelectedItem) this.target;
                    F5.a_2 action = (F5.a_2) this.source;
                    F5.c_2 callback = (F5.c_2) this.filters;
                    e0.m_2 composer = (e0.m_2) p1;
                    int changed = (int) (Integer) p2;
                    // level is passed first here, ahead of the item, unlike the other branches
                    // where it follows the first object.
                    return PreviewVolunteerSheetKt.callVolunteerItemByGroup(level, item, action,
                            callback, rowCount, columnCount, composer, changed);
                }
            // Reached by any kind other than 0 to 3; no typed constructor sets such a kind, so it
            // only comes from the seven-argument form.
            default:
                {
                    List list = (List) this.target;
                    F5.c_2 callback = (F5.c_2) this.source;
                    s0.r_2 modifier = (s0.r_2) this.filters;
                    e0.m_2 composer = (e0.m_2) p1;
                    int changed = (int) (Integer) p2;
                    return SpecialFilterBottomSheetKt.categoryTabs(list, level, callback, modifier,
                            rowCount, columnCount, composer, changed);
                }
        }
    }
}

/*
 * Stores a list with two integers and, when invoked, passes them with the cast composer and
 * changed value to one of four table functions.
 */
package tornero;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultUtilsKt;

import e0.m_2;

import F5.e_2;

import java.util.List;

/**
 * 按 kind 分派到历年数据表格的组合函数。
 */
public final class GroupListInvoker implements e_2 {
    public final int kind;
    public final List list;
    public final int index;
    public final int count;

    public GroupListInvoker(List list, int index, int count, int kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an m_2 and p2 an Integer. Both are cast before the switch, so a wrong type
        // fails whatever the kind.
        int kind = this.kind;
        m_2 composer = (m_2) p1;
        int changed = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return SearchResultUtilsKt.recomposeMajorHisTable(this.list, this.index, this.count, composer, changed);
            case 1:
                return SearchResultUtilsKt.recomposeSchoolHisTable(this.list, this.index, this.count, composer, changed);
            case 2:
                return DetailModeGroupCardKt.renderSchoolAdmissionHistory(this.list, this.index, this.count, composer, changed);
            // Kind 3 and any value outside 0 to 2 render the major admission history.
            default:
                return DetailModeGroupCardKt.renderMajorAdmissionHistory(this.list, this.index, this.count, composer, changed);
        }
    }
}

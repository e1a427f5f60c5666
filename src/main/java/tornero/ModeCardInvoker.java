/*
 * Stores the values for one table header cell and, when invoked, forwards them with the composer
 * and changed value to one of four header functions picked by kind.
 */
package tornero;

import B.K0_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultUtilsKt;

import e0.m_2;

import F5.e_2;

/**
 * 按 kind 分派到表头单元格的组合函数。
 */
public final class ModeCardInvoker implements e_2 {
    /**
     * 0 picks the search result header cell, 1 the detail mode group header, 2 the detail mode
     * major header, and every other value the simple mode header.
     */
    public final int kind;
    public final K0_2 data;
    public final String label;
    public final float weight;
    public final int index;

    /**
     * kind is taken last but never forwarded; data, label, weight and index reach every target in
     * this order.
     */
    public ModeCardInvoker(K0_2 data, String label, float weight, int index, int kind) {
        this.kind = kind;
        this.data = data;
        this.label = label;
        this.weight = weight;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeTableHeaderCell(
                        this.data, this.label, this.weight, this.index, composer, changed
                );
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return DetailModeGroupCardKt.renderTableHeaderCell(
                        this.data, this.label, this.weight, this.index, composer, changed
                );
            }
            case 2: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return DetailModeMajorCardKt.renderTableHeader(
                        this.data, this.label, this.weight, this.index, composer, changed
                );
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SimpleModeMajorCardKt.invokeSimpleTableHeaderCell(
                        this.data, this.label, this.weight, this.index, composer, changed
                );
            }
        }
    }
}

/*
 * Captures the data for one table data cell and, when invoked, passes all seven stored values plus
 * the composer and changed value to one of three cell functions.
 */
package tornero;

import B.K0_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultUtilsKt;

import e0.m_2;

import F5.e_2;

import h1.s_2;

/**
 * 按 kind 分派到表格数据单元格的组合函数。
 */
public final class MajorCardLongInvoker implements e_2 {
    /**
     * 0 targets the search result cell, 1 the detail mode cell, and every other value the simple
     * mode cell.
     */
    public final int kind;
    public final K0_2 data;
    public final String label;
    public final float weight;
    public final long time;
    public final s_2 extras;
    public final int index;
    public final int count;

    /**
     * kind comes last in the constructor but is not forwarded; the other parameters keep their
     * order in every call.
     */
    public MajorCardLongInvoker(K0_2 data, String label, float weight, long time, s_2 extras, int index, int count, int kind) {
        this.kind = kind;
        this.data = data;
        this.label = label;
        this.weight = weight;
        this.time = time;
        this.extras = extras;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeTableDataCell(
                        this.data, this.label, this.weight, this.time, this.extras, this.index, this.count, composer, changed
                );
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return DetailModeMajorCardKt.renderTableDataCell(
                        this.data, this.label, this.weight, this.time, this.extras, this.index, this.count, composer, changed
                );
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SimpleModeMajorCardKt.invokeSimpleTableDataCell(
                        this.data, this.label, this.weight, this.time, this.extras, this.index, this.count, composer, changed
                );
            }
        }
    }
}

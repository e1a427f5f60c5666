/*
 * Holds two integers and five strings for one information table. On invoke it passes them, with
 * the composer and changed value, to one of five table functions chosen by kind.
 */
package tornero;

import cn.seltalio.gaokao.vip.Vip_OpinionKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultUtilsKt;

import e0.m_2;

import F5.e_2;

/**
 * 按 kind 分派到信息表格的组合函数。
 */
public final class MajorCardStringInvoker implements e_2 {
    /**
     * 0 picks the search result major table, 1 the simple info table, 2 the opinion table, 3 the
     * detail mode table, and every other value the simple mode table.
     */
    public final int kind;
    public final int index;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    /**
     * Given second in the constructor but passed last, after fifth, in every call.
     */
    public final int index2;

    /**
     * The parameter order differs from the call order. The constructor takes index, index2, the
     * first four strings, kind, then fifth, while each function receives index, first to fifth,
     * then index2. For example, new MajorCardStringInvoker(1, 2, a, b, c, d, 0, e) reaches
     * recomposeMajorInfoTable as (1, a, b, c, d, e, 2, ...).
     */
    public MajorCardStringInvoker(int index, int index2, String first, String second, String third, String fourth, int kind, String fifth) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.index2 = index2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeMajorInfoTable(
                        this.index, this.first, this.second, this.third, this.fourth, this.fifth, this.index2, composer, changed
                );
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeSimpleInfoTable(
                        this.index, this.first, this.second, this.third, this.fourth, this.fifth, this.index2, composer, changed
                );
            }
            case 2: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return Vip_OpinionKt.recomposeOpinionInfoTable(
                        this.index, this.first, this.second, this.third, this.fourth, this.fifth, this.index2, composer, changed
                );
            }
            case 3: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return DetailModeMajorCardKt.renderMajorInfoTable(
                        this.index, this.first, this.second, this.third, this.fourth, this.fifth, this.index2, composer, changed
                );
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SimpleModeMajorCardKt.invokeSimpleMajorInfoTable(
                        this.index, this.first, this.second, this.third, this.fourth, this.fifth, this.index2, composer, changed
                );
            }
        }
    }
}

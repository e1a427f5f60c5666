/*
 * Keeps the values for one major card and, on invoke, hands them with the composer and changed
 * value to either the full or the simple card function.
 */
package tornero;

import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.network.models.Special2026;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultSimpleMajorCardKt;

import e0.m_2;

import F5.e_2;

/**
 * 按 kind 分派到专业卡片的组合函数。
 */
public final class MajorCardInvoker implements e_2 {
    /**
     * 0 selects the full card; any other value selects the simple card.
     */
    public final int kind;
    public final int position;
    public final SchoolScore2026 score;
    public final Special2026 special;
    public final int index;

    public MajorCardInvoker(int position, SchoolScore2026 score, Special2026 special, int index, int kind) {
        this.kind = kind;
        this.position = position;
        this.score = score;
        this.special = special;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                // Arguments go in constructor order, except kind, which only chooses the target.
                return SearchResultMajorCardKt.recomposeMajorCard(
                        this.position, this.score, this.special, this.index, composer, changed
                );
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultSimpleMajorCardKt.showSearchResultSimpleMajorCard(
                        this.position, this.score, this.special, this.index, composer, changed
                );
            }
        }
    }
}

/*
 * Holds the arguments for one group card call and forwards them, together with the two values
 * passed to invoke, to one of two card functions.
 */
package tornero;

import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultSimpleGroupCardKt;

import e0.m_2;

import F5.a_2;
import F5.e_2;

/**
 * 按 kind 分派到分组卡片的组合函数。
 */
public final class GroupCardInvoker implements e_2 {
    /**
     * 0 picks the full group card; every other value picks the simple one.
     */
    public final int kind;
    public final int position;
    public final SchoolScore2026 score;
    public final a_2 source;
    public final int count;
    public final int limit;

    public GroupCardInvoker(int position, SchoolScore2026 score, a_2 source, int count, int limit, int kind) {
        this.kind = kind;
        this.position = position;
        this.score = score;
        this.source = source;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                // Both branches pass the same five stored values in the same order, followed by
                // composer and changed.
                return SearchResultGroupCardKt.invokeSearchResultGroupCard(
                        this.position, this.score, this.source, this.count, this.limit, composer, changed
                );
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultSimpleGroupCardKt.invokeSearchResultSimpleGroupCard(
                        this.position, this.score, this.source, this.count, this.limit, composer, changed
                );
            }
        }
    }
}

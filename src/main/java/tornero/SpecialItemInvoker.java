/*
 * Keeps one special item and its position. On invoke it passes them, with the composer and changed
 * value, to the full or the simple major info section function.
 */
package tornero;

import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultUtilsKt;

import e0.m_2;

import F5.e_2;

/**
 * 按 kind 分派到专业信息区块的组合函数。
 */
public final class SpecialItemInvoker implements e_2 {
    /**
     * 0 selects the full section; any other value selects the simple one.
     */
    public final int kind;
    public final MajorGroupSpecialItem item;
    public final int position;

    public SpecialItemInvoker(MajorGroupSpecialItem item, int position, int kind) {
        this.kind = kind;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeMajorInfoSection(this.item, this.position, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                int changed = ((Integer) p2).intValue();
                return SearchResultUtilsKt.recomposeSimpleMajorInfoSection(this.item, this.position, composer, changed);
            }
        }
    }
}

/*
 * Holds a label, a callback, two ints and sometimes a tag selection, and on invoke renders one of
 * three items picked by kind. Invoke takes an e0.m_2 and an Integer, and it passes them on after
 * the stored values.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.AIChooseKt;

public final class AIChooseComposable implements F5.e_2 {
    public final F5.a_2 onSelect;
    public final W.a_2 tagSelection;
    public final int kind;
    public final String label;
    public final int first;
    public final int second;

    /**
     * Kind comes from the caller here and tagSelection stays null; only kind 1 reads tagSelection.
     */
    public AIChooseComposable(String label, F5.a_2 onSelect, int first, int second, int kind) {
        this.kind = kind;
        this.tagSelection = null;
        this.label = label;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind is fixed at 1, the only branch that reads tagSelection, so this is the constructor that
     * fills it.
     */
    public AIChooseComposable(String label, W.a_2 tagSelection, F5.a_2 onSelect, int first, int second) {
        this.kind = 1;
        this.tagSelection = tagSelection;
        this.label = label;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 renders the report error card and kind 1 the search tag item; every other value,
        // such as 2 or -1, falls through to the chip below.
        switch (this.kind) {
            case 0: {
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException before any rendering call.
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return AIDetailPageKt.reportErrorCard(this.label, this.onSelect, this.first, this.second, composer, changed);
            }
            case 1: {
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                // The second argument is the tag selection on this path.
                return ChaZhuanYe_SearchKt.updateSearchTagItem(this.label, this.tagSelection, this.onSelect, this.first, this.second, composer, changed);
            }
        }
        e0.m_2 composer = (e0.m_2)object;
        int changed = (Integer)object2;
        return AIChooseKt.renderSelectedChip(this.label, this.onSelect, this.first, this.second, composer, changed);
    }
}
